/*
 * Turns one filter (field class, operator, value) into a condition on a Mongo Criteria. The static
 * processor factory picks a subclass from the filter's field class. processDefault then converts
 * the value through that subclass's getValue and applies the operator to the root criteria.
 * Operators match ignoring case, and an operator that matches no branch adds no condition.
 */
package net.zalvirix.shared.mongo.repository.query_processors;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;

import lombok.Data;

import net.zalvirix.shared.mongo.repository.MongoSpecification;
import net.zalvirix.shared.repository.ZalvirixFilter;

import org.springframework.data.mongodb.core.query.Criteria;

@Data
public abstract class AbstractClassProcessor {

    private ZalvirixFilter filter;

    private Criteria root;

    /**
     * Starts as String; the constructor swaps in the value's class only when the filter has no
     * field class and does have a value, e.g. an Integer value with no field class gives Integer.
     */
    private Class<?> type = String.class;
    private Object parameter = null;

    public AbstractClassProcessor(ZalvirixFilter filter, Criteria root) {
        this.filter = filter;
        this.root = root;
        if (filter.getFieldClass() == null && filter.getValue() != null) {
            this.type = filter.getValue().getClass();
        }
    }

    /**
     * True for every operator except null and notNull, case ignored, meaning the filter's value is
     * needed.
     */
    public boolean isNotNullCase() {
        return !(
            "notNull".equalsIgnoreCase(this.filter.getOperator()) ||
            "null".equalsIgnoreCase(this.filter.getOperator())
        );
    }

    /**
     * "null", in any letter case, adds isNull; any other operator adds ne(null).
     */
    public void addToNullOrNotNullPredicate() {
        if ("null".equalsIgnoreCase(this.getFilter().getOperator())) {
            this.getRoot().isNull();
        } else {
            this.getRoot().ne(null);
        }
    }

    public void processDefault() {

        // The subclass converts the raw value, for example by parsing a date string, and returns
        // null when it cannot.
        Object value = getValue(filter.getValue());

        // A value that cannot be converted fails the filter, except for the null and notNull
        // operators, which do not use it.
        if (value == null && isNotNullCase())
            throw new ArithmeticException("Item is wrong type");

        // The ifs are separate, but each operator string matches at most one; lt, gt, le and ge
        // map to Mongo lt, gt, lte and gte.
        if ("lt".equalsIgnoreCase(this.filter.getOperator())) {
            this.getRoot().lt(value);
        }

        if ("gt".equalsIgnoreCase(this.filter.getOperator())) {
            this.getRoot().gt(value);
        }

        if ("le".equalsIgnoreCase(this.filter.getOperator())) {
            this.getRoot().lte(value);
        }

        if ("ge".equalsIgnoreCase(this.filter.getOperator())) {
            this.getRoot().gte(value);
        }

        if ("notNull".equalsIgnoreCase(this.filter.getOperator())) {
            this.getRoot().ne(null);
        }

        if ("null".equalsIgnoreCase(this.filter.getOperator())) {
            this.getRoot().isNull();
        }

        // For a String value, equals and notEquals add no condition here.
        if ("equals".equalsIgnoreCase(this.filter.getOperator())) {
            if (!String.class.isAssignableFrom(value.getClass())) {
                this.getRoot().is(value);
            }
        }

        if ("notEquals".equalsIgnoreCase(this.filter.getOperator())) {
            if (!String.class.isAssignableFrom(value.getClass())) {
                this.getRoot().ne(value);
            }
        }

        // The converted value must be a Collection, or the cast throws ClassCastException.
        if ("in".equalsIgnoreCase(this.filter.getOperator())) {
            this.getRoot().in((Collection) value);
        }

    }

    public abstract Object getValue(Object str);

    /**
     * Checks in order: collection types, Date with a non-Date value, BigDecimal, other numbers
     * including primitives, String, then the simple fallback. The filter must be a
     * MongoSpecification, or the cast throws.
     */
    public static AbstractClassProcessor processor(ZalvirixFilter<?> filter) {
        Criteria root = ((MongoSpecification) filter).getRoot();
        if (filter.getFieldClass() != null && Collection.class.isAssignableFrom(filter.getFieldClass())) {
            return new CollectionPredicateProcessor(filter, root);
        } else {
            // A value that is already a Date, or no value, skips parsing and falls through to the
            // simple processor.
            if (Date.class.equals(filter.getFieldClass()) && filter.getValue() != null && !Date.class.isAssignableFrom(filter.getValue().getClass())) {
                return new DatePredicateProcessor(filter, root);
            } else {

                if (BigDecimal.class.equals(filter.getFieldClass())) {
                    return new BigDecimalProcessor(filter, root);
                } else {
                    // BigDecimal is tested first, so although it is a Number it never reaches the
                    // number processor.
                    if (filter.getFieldClass() != null && (Number.class.isAssignableFrom(filter.getFieldClass()) || isPrimitiveNumber(filter.getFieldClass()))) {
                        return new NumberPredicateProcessor(filter, root);
                    } else {
                        if (filter.getFieldClass() != null && String.class.isAssignableFrom(filter.getFieldClass())) {
                            return new StringPredicateProcessor(filter, root);
                        } else {
                            return new SimplePredicateProcessor(filter, root);
                        }
                    }
                }
            }
        }
    }

    /**
     * Matches only int, long, short, double and float; other primitives such as byte go to the
     * simple processor.
     */
    private static boolean isPrimitiveNumber(Class c) {

        return (int.class == c
            ||
            long.class == c
            ||
            short.class == c
            ||
            double.class == c
            ||
            float.class == c
        );
    }

}
