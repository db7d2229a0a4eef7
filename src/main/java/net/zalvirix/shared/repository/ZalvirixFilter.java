package net.zalvirix.shared.repository;

/**
 * One condition on one field: the field, its class, the operator and the value. getQueryRoot
 * gives the condition in the store's own query form.
 */
public interface ZalvirixFilter<T> {
    String getFieldName();

    void setFieldName(String fieldName);

    Class<?> getFieldClass();

    void setFieldClass(Class<?> fieldClass);

    String getOperator();

    void setOperator(String operator);

    Object getValue();

    void setValue(Object value);

    Object getQueryRoot();
}
