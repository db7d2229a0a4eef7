package net.zalvirix.shared.mongo.repository.query_processors;

import java.math.BigDecimal;
import java.util.Collection;

import net.zalvirix.shared.repository.ZalvirixFilter;

import org.springframework.data.mongodb.core.query.Criteria;

/**
 * Takes the value as a number of the field's class; a value that is no number gives null.
 */
public class NumberPredicateProcessor extends AbstractClassProcessor {
    public NumberPredicateProcessor(ZalvirixFilter filter, Criteria root) {
        super(filter, root);
    }

    @Override
    public Object getValue(Object str) {
        return numberOrNull(str, getFilter().getFieldClass());
    }

    /**
     * The value as a number of the given class; a collection, for "in", as it is; null when it is
     * no number.
     */
    public static Object numberOrNull(Object value, Class<?> type) {
        if (value instanceof Collection) {
            return value;
        }
        try {
            return getNumberFromString(String.valueOf(value), type);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * A number of the given class; a Long for any class that is no number class.
     */
    public static Number getNumberFromString(String value, Class<?> type) {
        if (type == Integer.class || type == int.class) {
            return Integer.valueOf(value);
        }
        if (type == Short.class || type == short.class) {
            return Short.valueOf(value);
        }
        if (type == Double.class || type == double.class) {
            return Double.valueOf(value);
        }
        if (type == Float.class || type == float.class) {
            return Float.valueOf(value);
        }
        if (type == BigDecimal.class) {
            return new BigDecimal(value);
        }
        return Long.valueOf(value);
    }
}
