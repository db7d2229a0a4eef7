/*
 * Records an edit as an edit_history_object row holding JSON snapshots of an entity before and
 * after the change, plus its id, its class's simple name and a creation time. from builds the
 * unsaved record.
 */
package net.zalvirix.shared.postgres.model;

import com.fasterxml.jackson.databind.ObjectMapper;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.SneakyThrows;
import lombok.ToString;

@Entity(name = "edit_history_object")
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@ToString
@NoArgsConstructor
public class EditHistoryModel extends ZalvirixEntity {

    @Column(name = "edited_id")
    private Long idEditedObject;

    /**
     * Set when this record is constructed, not when it is saved.
     */
    private Date editedDate = new Date();

    @Column(name = "object_type")
    private String classEditedObject;

    @Column(columnDefinition = "text")
    private String oldContent;

    @Column(columnDefinition = "text")
    private String newContent;

    @SneakyThrows
    public static EditHistoryModel from(ZalvirixEntity original, ZalvirixEntity edited) {
        ObjectMapper objectMapper = new ObjectMapper();
        String oldContent = objectMapper.writeValueAsString(original);
        String newContent = objectMapper.writeValueAsString(edited);

        EditHistoryModel model = new EditHistoryModel();
        // Id and type come from original only, and edited is used just for newContent.
        model.setIdEditedObject(original.getId());
        model.setClassEditedObject(original.getClass().getSimpleName());
        model.setOldContent(oldContent);
        model.setNewContent(newContent);
        return model;
    }

    /**
     * Same format as DeleteHistoryModel.asValue: the type name plus this record's own id, e.g.
     * "Order7".
     */
    public String asValue() {
        return this.classEditedObject + this.getId();
    }

}
