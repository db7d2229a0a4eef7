/*
 * Form contract with String ids: it names the id field, sorts searches by id descending by
 * default, and renders itself as a value through toString.
 */
package net.zalvirix.shared.mongo.form;

import net.zalvirix.shared.entity.KeyValue;
import net.zalvirix.shared.form.AbstractZalvirixForm;

import org.springframework.data.domain.Sort;

public interface ZalvirixPojo extends AbstractZalvirixForm<String> {

    public static final String ID_FIELD = "id";

    @Override
    public String getId();

    default KeyValue defaultSearchOrderField() {
        return new KeyValue("id", Sort.Direction.DESC);
    }

    default String asValue() {
        return this.toString();
    }
}
