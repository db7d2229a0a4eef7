package net.zalvirix.shared.mongo.repository.query_processors;

import java.math.BigDecimal;

import net.zalvirix.shared.repository.ZalvirixFilter;

import org.springframework.data.mongodb.core.query.Criteria;

/**
 * Takes the value as a BigDecimal; a value that is no number gives null.
 */
public class BigDecimalProcessor extends AbstractClassProcessor {
    public BigDecimalProcessor(ZalvirixFilter filter, Criteria root) {
        super(filter, root);
    }

    @Override
    public Object getValue(Object str) {
        try {
            return new BigDecimal(String.valueOf(str));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
