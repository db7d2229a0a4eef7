/*
 * Persists a form layout for one entity type by linking the entity type string to
 * FieldFormPosition records through a one-to-many relation.
 */
package net.zalvirix.shared.ui_settings.model;

import jakarta.persistence.Entity;
import jakarta.persistence.OneToMany;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import net.zalvirix.shared.annotations.ObjectByIdPresentation;
import net.zalvirix.shared.mongo.model.ZalvirixAssignableEntity;

@NoArgsConstructor
@Setter
@Getter
@ToString
@EqualsAndHashCode
@Entity
public class UserFormSettingsModel extends ZalvirixAssignableEntity {
    /**
     * This string is also the record's value, as returned by asValue.
     */
    private String entityType;

    @OneToMany
    @ObjectByIdPresentation
    private List<FieldFormPosition> positions;

    public String asValue() {
        return entityType;
    }
}
