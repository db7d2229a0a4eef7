package net.zalvirix.shared.mongo.repository.query_processors;

import java.util.Collection;

import net.zalvirix.shared.repository.ZalvirixFilter;

import org.springframework.data.mongodb.core.query.Criteria;

/**
 * Adds the equals and notEquals conditions that processDefault leaves to strings.
 */
public class StringPredicateProcessor extends AbstractClassProcessor {
    public StringPredicateProcessor(ZalvirixFilter filter, Criteria root) {
        super(filter, root);
    }

    @Override
    public void processDefault() {
        super.processDefault();
        Object value = getValue(getFilter().getValue());
        if ("equals".equalsIgnoreCase(getFilter().getOperator())) {
            getRoot().is(value);
        }
        if ("notEquals".equalsIgnoreCase(getFilter().getOperator())) {
            getRoot().ne(value);
        }
    }

    /**
     * The value as text; a collection, for "in", as it is.
     */
    @Override
    public Object getValue(Object str) {
        return str instanceof Collection ? str : String.valueOf(str);
    }
}
