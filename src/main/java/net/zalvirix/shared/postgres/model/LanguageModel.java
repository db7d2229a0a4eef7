/*
 * JPA entity storing one language code; Lombok generates accessors, equals and hashCode.
 */
package net.zalvirix.shared.postgres.model;

import jakarta.persistence.Entity;

import lombok.Data;

@Entity
@Data
public class LanguageModel extends BaseEntity {
    private String code;
}
