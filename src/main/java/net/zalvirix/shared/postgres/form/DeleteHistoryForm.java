/*
 * Carries one delete-history record: the deleted object's id and class name, deletion time and its
 * stored content.
 */
package net.zalvirix.shared.postgres.form;

import java.util.Date;

import lombok.Data;

@Data
public class DeleteHistoryForm implements ZalvirixPojo {
    private Long id;
    private Long idDeletedObject;
    private Date deletedDate;
    private String classDeletedObject;
    private String content;
}
