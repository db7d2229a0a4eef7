/*
 * Carries one edit-history record: the edited object's id and class, edit time, and content before
 * and after.
 */
package net.zalvirix.shared.postgres.form;

import java.util.Date;

import lombok.Data;

@Data
public class EditHistoryForm implements ZalvirixPojo {
    private Long id;
    private Long idEditedObject;
    private Date editedDate;
    private String classEditedObject;
    private String oldContent;
    private String newContent;
}
