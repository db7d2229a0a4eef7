/*
 * Abstract JPA mapped superclass with no table of its own; each entity extending it gets a
 * userDataId column alongside those inherited from ZalvirixAIEntity.
 */
package net.zalvirix.shared.postgres.model;

import jakarta.persistence.MappedSuperclass;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import net.zalvirix.shared.annotations.FormTransient;
import net.zalvirix.shared.annotations.entity.CreatedBy;
import net.zalvirix.shared.pojo_view.list.PojoListViewField;

/**
 * Lombok's equals and hashCode compare the inherited fields as well as userDataId.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@MappedSuperclass
public abstract class ZalvirixAIAssignableEntity extends ZalvirixAIEntity {
	
	@PojoListViewField(visible = false, searchable = false)
	@CreatedBy
	@FormTransient
	@Getter(value = AccessLevel.PUBLIC)
	@Setter(value =  AccessLevel.PUBLIC)
	private Long userDataId;
}
