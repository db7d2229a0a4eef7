/*
 * JPA entity holding three string fields on top of inherited id data, with a method that joins
 * some of them into one string.
 */
package net.zalvirix.shared.reactions.model;

import jakarta.persistence.Entity;

import lombok.Data;

import net.zalvirix.shared.postgres.model.LongAssignableEntity;

@Entity
@Data
public class ReactionItemModel extends LongAssignableEntity {
    private String modelId;
    private String type;
    private String reactionType;

    public String asValue() {
        // There are no separators, so type "post", id 5 and user data id 9 give "postmodel_59";
        // modelId is left out.
        return this.type + "model_" + getId() + super.getUserDataId();
    }
}
