/*
 * Holds one condition as plain fields and exposes it as a JPA Specification.
 */
package net.zalvirix.shared.postgres.repository;

import lombok.Data;

import net.zalvirix.shared.postgres.repository.query_processors.AbstractClassProcessor;
import net.zalvirix.shared.repository.ZalvirixFilter;

import org.springframework.data.jpa.domain.Specification;

/**
 * A filter of the PostgreSQL repositories; its query root is a JPA Specification.
 */
@Data
public class SpecificationFilter<T> implements ZalvirixFilter<T> {
    private String fieldName;
    private Class<?> fieldClass;
    private String operator;
    private Object value;

    @Override
    public Specification<T> getQueryRoot() {
        // The fields are read and a processor chosen each time the Specification runs, so later
        // setter changes still apply; the query argument is unused.
        return (root, query, builder) -> AbstractClassProcessor.processor(this, root).toPredicate(builder);
    }
}
