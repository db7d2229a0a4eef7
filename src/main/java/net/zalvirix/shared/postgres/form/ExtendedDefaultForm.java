/*
 * Base form holding a Long id and a list of extra key-value pairs, each with an explicit JSON
 * property name.
 */
package net.zalvirix.shared.postgres.form;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import net.zalvirix.shared.entity.ExtendedZalvirixForm;
import net.zalvirix.shared.entity.KeyValue;
import net.zalvirix.shared.pojo_form.PojoFormElement;
import net.zalvirix.shared.pojo_view.list.PojoListViewField;

@Data
public class ExtendedDefaultForm implements ExtendedZalvirixForm<Long>, ZalvirixPojo {
    /**
     * The id is rendered as a hidden form field, so it is sent back with the form without being
     * shown for editing.
     */
    @PojoFormElement(type = "hidden")
    @JsonProperty("id")
    private Long id;


    /**
     * Starts as an empty list so entries can be added without a null check, and is kept out of
     * list views.
     */
    @JsonProperty("additionalValues")
    @PojoListViewField(available = false)
    private List<KeyValue> additionalValues = new ArrayList<>();


}
