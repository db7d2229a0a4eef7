/*
 * Turns one SpecificationFilter into a JPA Predicate: processor picks a subclass by field class,
 * getValue converts the raw value, and toPredicate maps the case-insensitive operator to a
 * CriteriaBuilder call, with a fresh processor for every Specification run.
 */
package net.zalvirix.shared.postgres.repository.query_processors;

import jakarta.persistence.criteria.CriteriaBuilder;
import jakarta.persistence.criteria.Expression;
import jakarta.persistence.criteria.Predicate;
import jakarta.persistence.criteria.Root;

import java.util.Collection;
import java.util.Date;

import lombok.Data;

import net.zalvirix.shared.postgres.repository.SpecificationFilter;

/**
 * Builds the Predicate of a SpecificationFilter, with the operators of the Mongo processors.
 */
@Data
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class AbstractClassProcessor {
    private SpecificationFilter filter;
    private Root root;

    public AbstractClassProcessor(SpecificationFilter filter, Root root) {
        this.filter = filter;
        this.root = root;
    }

    public abstract Object getValue(Object value);

    /**
     * null and notNull need no value; the others fail when the value does not convert. An unknown
     * operator adds no condition.
     */
    public Predicate toPredicate(CriteriaBuilder builder) {
        // Resolved before any operator check, so even null and notNull need a field name the
        // entity has.
        Expression path = root.get(filter.getFieldName());
        // A null operator becomes the text "null" and so yields an isNull predicate.
        String operator = String.valueOf(filter.getOperator());
        if ("null".equalsIgnoreCase(operator)) {
            return builder.isNull(path);
        }
        if ("notNull".equalsIgnoreCase(operator)) {
            return builder.isNotNull(path);
        }
        // Only value operators reach this; e.g. an Integer field with value "abc" converts to null
        // and throws below.
        Object value = getValue(filter.getValue());
        if (value == null) {
            throw new ArithmeticException("Item is wrong type");
        }
        // Lower-casing turns "notEquals" into "notequals" to match its label.
        switch (operator.toLowerCase()) {
            case "lt": return builder.lessThan(path, (Comparable) value);
            case "gt": return builder.greaterThan(path, (Comparable) value);
            case "le": return builder.lessThanOrEqualTo(path, (Comparable) value);
            case "ge": return builder.greaterThanOrEqualTo(path, (Comparable) value);
            case "equals": return builder.equal(path, value);
            case "notequals": return builder.notEqual(path, value);
            // The number processor passes a Collection through untouched, so in works on number
            // fields too.
            case "in": return path.in((Collection) value);
            default: return null;
        }
    }

    /**
     * Date fields parse dates, number fields numbers, and the rest take the value as it is.
     */
    public static AbstractClassProcessor processor(SpecificationFilter filter, Root root) {
        Class<?> type = filter.getFieldClass();
        if (Date.class.equals(type)) {
            return new DatePredicateProcessor(filter, root);
        }
        // A null class skips this test; char counts as a number here since it is a non-boolean
        // primitive.
        if (type != null && (Number.class.isAssignableFrom(type) || (type.isPrimitive() && type != boolean.class))) {
            return new NumberPredicateProcessor(filter, root);
        }
        // Anything else, including a null field class, keeps the raw value for comparison.
        return new AbstractClassProcessor(filter, root) {
            @Override
            public Object getValue(Object value) {
                return value;
            }
        };
    }
}
