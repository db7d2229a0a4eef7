/*
 * Mapped superclass that gives each subclass a userDataId column, tagged @CreatedBy and
 * @FormTransient and flagged invisible and unsearchable for list views.
 */
package net.zalvirix.shared.postgres.model;

import jakarta.persistence.MappedSuperclass;

import lombok.Data;

import net.zalvirix.shared.annotations.FormTransient;
import net.zalvirix.shared.annotations.entity.CreatedBy;
import net.zalvirix.shared.pojo_view.list.PojoListViewField;

@MappedSuperclass
@Data
public abstract class LongAssignableEntity extends ZalvirixEntity {

    @PojoListViewField(visible = false, searchable = false)
    @CreatedBy
    @FormTransient
    private Long userDataId;
}
