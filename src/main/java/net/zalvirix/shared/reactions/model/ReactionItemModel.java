/*
 * Holds one reaction's model id, type and reaction type as an assignable persisted entity.
 */
package net.zalvirix.shared.reactions.model;

import jakarta.persistence.Entity;

import lombok.Data;

import net.zalvirix.shared.mongo.model.ZalvirixAssignableEntity;

@Entity
@Data
public class ReactionItemModel extends ZalvirixAssignableEntity {
	private String modelId;
	private String type;
	private String reactionType;

	/**
	 * Joins type, "model_", id and user data id without separators: type "like", id "7", user data
	 * id "u1" give "likemodel_7u1".
	 */
	public String asValue() {
		return type + "model_" + getId() + super.getUserDataId();
	}
}
