/*
 * JPA entity for one favorite: a model id and a type, plus a user id marked @CreatedBy and
 * @FormTransient.
 */
package net.zalvirix.shared.favorite.model;

import jakarta.persistence.Entity;

import lombok.Data;

import net.zalvirix.shared.annotations.FormTransient;
import net.zalvirix.shared.annotations.entity.CreatedBy;
import net.zalvirix.shared.postgres.model.BaseEntity;

@Entity
@Data
public class FavoriteItemModel extends BaseEntity {
    private Long modelId;
    private String type;
    @CreatedBy
    @FormTransient
    private Long userDataId;

    public String asValue() {
        // Joins the fields with no separators; a null type or userDataId appears as "null".
        return this.type  + "model_" + this.getId() + this.userDataId;
    }
}
