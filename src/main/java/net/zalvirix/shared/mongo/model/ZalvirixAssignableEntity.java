/*
 * Mapped superclass that adds a userDataId string to entities; its annotations mark it created-by,
 * hide it from list views and search, and keep it off forms.
 */
package net.zalvirix.shared.mongo.model;

import jakarta.persistence.MappedSuperclass;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.zalvirix.shared.annotations.FormTransient;
import net.zalvirix.shared.annotations.entity.CreatedBy;
import net.zalvirix.shared.pojo_view.list.PojoListViewField;

@MappedSuperclass
@Data
@EqualsAndHashCode(callSuper = false)
public abstract class ZalvirixAssignableEntity extends ZalvirixEntity {

    @CreatedBy
    @PojoListViewField(visible = false, searchable = false)
    @FormTransient
    private String userDataId;

}
