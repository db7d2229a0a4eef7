/*
 * Form contract for records keyed by a Long id, with overridable default search ordering and value
 * text.
 */
package net.zalvirix.shared.postgres.form;

import net.zalvirix.shared.entity.KeyValue;
import net.zalvirix.shared.form.AbstractForm;

import org.springframework.data.domain.Sort;

public interface DefaultForm extends AbstractForm<Long> {
    String ID_FIELD = "id";

    @Override
    Long getId();


    /**
     * Pairs the id field with descending direction; implementations may override this to order by
     * another field.
     */
    default KeyValue defaultSearchOrderField() {
        return new KeyValue(ID_FIELD, Sort.Direction.DESC);
    }

    default String asValue() {
        return toString();
    }

}
