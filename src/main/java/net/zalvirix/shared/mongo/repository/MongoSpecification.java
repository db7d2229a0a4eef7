package net.zalvirix.shared.mongo.repository;

import lombok.Data;

import net.zalvirix.shared.mongo.repository.query_processors.AbstractClassProcessor;
import net.zalvirix.shared.repository.ZalvirixFilter;

import org.springframework.data.mongodb.core.query.Criteria;

/**
 * A filter of the Mongo repositories; its query root is a Criteria on the field.
 */
@Data
public class MongoSpecification<T> implements ZalvirixFilter<T> {
    private String fieldName;
    private Class<?> fieldClass;
    private String operator;
    private Object value;
    private Criteria root;

    public Criteria getRoot() {
        if (root == null) {
            root = Criteria.where(fieldName);
        }
        return root;
    }

    /**
     * Builds the Criteria anew on each call.
     */
    @Override
    public Criteria getQueryRoot() {
        root = null;
        AbstractClassProcessor.processor(this).processDefault();
        return getRoot();
    }
}
