/*
 * Mongo processor that hands the filter's value on with no conversion, so the stored field is
 * compared against exactly what the caller supplied.
 */
package net.zalvirix.shared.mongo.repository.query_processors;

import net.zalvirix.shared.repository.ZalvirixFilter;

import org.springframework.data.mongodb.core.query.Criteria;

/**
 * Takes the value as it is.
 */
public class SimplePredicateProcessor extends AbstractClassProcessor {
    public SimplePredicateProcessor(ZalvirixFilter filter, Criteria root) {
        super(filter, root);
    }

    @Override
    public Object getValue(Object str) {
        return str;
    }
}
