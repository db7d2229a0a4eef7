/*
 * Describes how a scope rule is edited and listed. Each field's annotations tell the form layer
 * how to render it and the list view whether it can be searched. The class-level annotation adds
 * download, new and settings actions to the list. The field names match those of ScopeRuleModel.
 */
package net.zalvirix.shared.scopes.form;

import lombok.Data;

import net.zalvirix.shared.annotations.Validation;
import net.zalvirix.shared.pojo_form.Checkable;
import net.zalvirix.shared.pojo_form.PojoFormElement;
import net.zalvirix.shared.pojo_view.UIAction;
import net.zalvirix.shared.pojo_view.list.PojoListView;
import net.zalvirix.shared.pojo_view.list.PojoListViewField;
import net.zalvirix.shared.pojo_view.list.Remote;
import net.zalvirix.shared.postgres.form.DefaultForm;
import net.zalvirix.shared.validation.ValueNotEmptyValidator;

@Data
@PojoListView(actions = {"download", "new","settings"})
public class ScopeRuleForm implements DefaultForm {

    // Rendered as a hidden input, so it travels with the submitted form without being shown.
    @PojoFormElement(type = "hidden")
    private Long id;
    // This is the only field with a validator, which rejects an empty value; asValue returns it as
    // the rule's display value.
    @PojoFormElement
    @PojoListViewField(searchable = true)
    @Validation(ValueNotEmptyValidator.class)
    private String name;
    // Boolean flags are rendered as checkboxes and are filtered in the list with a checkbox
    // search.
    @PojoFormElement(type = "checkbox", checked = @Checkable(), remote = @Remote(searchType = "checkbox"))
    @PojoListViewField(searchable = true)
    private Boolean verificationRequired;
    @PojoFormElement(type = "checkbox", checked = @Checkable(), remote = @Remote(searchType = "checkbox"))
    @PojoListViewField(searchable = true)
    private Boolean registrationAllowed;
    @PojoFormElement(type = "checkbox", checked = @Checkable(), remote = @Remote(searchType = "checkbox"))
    @PojoListViewField(searchable = true)
    private Boolean invitationRequired;
    @PojoFormElement(type = "number")
    @PojoListViewField(searchable = true)
    private Integer verificationType;
    @PojoFormElement(type = "number")
    @PojoListViewField(searchable = true)
    private Integer tokenDuration;
    @PojoFormElement(type = "number")
    @PojoListViewField(searchable = true)
    private Integer verificationTokenDuration;
    @PojoFormElement(type = "checkbox", checked = @Checkable(), remote = @Remote(searchType = "checkbox"))
    @PojoListViewField(searchable = true)
    private Boolean allowPhoneOperations;
    @PojoFormElement(type = "number")
    @PojoListViewField(searchable = true)
    private Integer triesBeforeBlock;

    // Holds no data: it is excluded from the form and hidden in the list, and only attaches
    // per-row edit and delete actions, where delete may run on several selected rows at once.
    @PojoListViewField(visible = false, actions = {@UIAction(component = "edit"),@UIAction(component = "delete", allowOnMultipleRows = true)})
    @PojoFormElement(available = false)
    private Integer action;
    // Defaults to a minimum of 15 here, while ScopeRuleModel defaults to 8.
    @PojoFormElement(type = "text")
    @PojoListViewField(searchable = true)
    private String passwordRules="15:SYMBOL,NUMBER,UPPER";
    // Each \\\\ pair in this Java literal is one backslash, so the value ends with two backslashes
    // before the closing brace.
    @PojoFormElement(type = "text")
    @PojoListViewField(searchable = true)
    private String scopeTokenSymbols="0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz!@#$%&+_&:-(*)'[{}]/\\\\}";



    public String asValue() {
        return name;
    }
}
