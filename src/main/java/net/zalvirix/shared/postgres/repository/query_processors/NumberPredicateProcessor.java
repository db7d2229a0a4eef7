package net.zalvirix.shared.postgres.repository.query_processors;

import jakarta.persistence.criteria.Root;

import net.zalvirix.shared.postgres.repository.SpecificationFilter;

/**
 * Takes the value as a number of the field's class; a value that is no number gives null.
 */
public class NumberPredicateProcessor extends AbstractClassProcessor {
    public NumberPredicateProcessor(SpecificationFilter filter, Root root) {
        super(filter, root);
    }

    @Override
    public Object getValue(Object value) {
        return net.zalvirix.shared.mongo.repository.query_processors.NumberPredicateProcessor.numberOrNull(value, getFilter().getFieldClass());
    }

    public static Number getNumberFromString(String value, Class<?> type) {
        return net.zalvirix.shared.mongo.repository.query_processors.NumberPredicateProcessor.getNumberFromString(value, type);
    }
}
