package net.zalvirix.shared.ui_settings.model;

import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.zalvirix.shared.mongo.model.ZalvirixAssignableEntity;

/**
 * The position of one field on a user's form.
 */
@Entity
@Data
@EqualsAndHashCode(callSuper = false)
public class FieldFormPosition extends ZalvirixAssignableEntity {
    private String fieldName;
    private Integer position;
}
