/*
 * Records a deleted entity as a delete_history_object row holding its id, its class's simple name,
 * a creation time and a JSON snapshot. from builds the unsaved record, and saving it is up to the
 * caller.
 */
package net.zalvirix.shared.postgres.model;

import com.fasterxml.jackson.databind.ObjectMapper;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.SneakyThrows;
import lombok.ToString;

@Entity(name = "delete_history_object")
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(callSuper = false)
@ToString
public class DeleteHistoryModel extends ZalvirixEntity {

    @Column(name = "deleted_id")
    private Long idDeletedObject;

    private Date deletedDate = new Date();

    @Column(name = "object_type")
    private String classDeletedObject;

    @Column(columnDefinition = "text")
    private String content;

    /**
     * Lombok rethrows Jackson's checked serialization exception unchecked, so from needs no throws
     * clause.
     */
    @SneakyThrows
    public static DeleteHistoryModel from(ZalvirixEntity deleted) {
        ObjectMapper objectMapper = new ObjectMapper();
        String content = objectMapper.writeValueAsString(deleted);

        DeleteHistoryModel model = new DeleteHistoryModel();
        model.setIdDeletedObject(deleted.getId());
        model.setClassDeletedObject(deleted.getClass().getSimpleName());
        model.setContent(content);
        return model;
    }

    /**
     * Joins the type with this record's own id, not idDeletedObject: "Order" and 7 give "Order7",
     * and a null id gives "Ordernull".
     */
    public String asValue() {
        return this.classDeletedObject + this.getId();
    }
}
