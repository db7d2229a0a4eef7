/*
 * Common contract for Long-keyed forms, with defaults for search order and display value.
 */
package net.zalvirix.shared.postgres.form;

import net.zalvirix.shared.entity.KeyValue;
import net.zalvirix.shared.form.AbstractZalvirixForm;

import org.springframework.data.domain.Sort;

public interface ZalvirixPojo extends AbstractZalvirixForm<Long> {
    public static final String ID_FIELD = "id";

    @Override
    Long getId();

    /**
     * Default search order is by id descending, so the highest ids come first.
     */
    default KeyValue defaultSearchOrderField() {
        return new KeyValue(ID_FIELD, Sort.Direction.DESC);
    }

    /**
     * Falls back to toString, so forms that need another display value must override this.
     */
    default String asValue() {
        return this.toString();
    }
}
