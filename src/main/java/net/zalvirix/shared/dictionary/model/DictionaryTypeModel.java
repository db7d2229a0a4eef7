/*
 * JPA entity for a dictionary type, holding only its name beyond BaseEntity's fields.
 */
package net.zalvirix.shared.dictionary.model;

import jakarta.persistence.Entity;

import lombok.Data;

import net.zalvirix.shared.postgres.model.BaseEntity;

@Entity
@Data
public class DictionaryTypeModel extends BaseEntity {
    private String name;
}
