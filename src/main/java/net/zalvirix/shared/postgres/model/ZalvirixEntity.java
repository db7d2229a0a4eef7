/*
 * JPA mapped superclass with no table of its own and nothing added to ZalvirixAIEntity.
 */
package net.zalvirix.shared.postgres.model;

import jakarta.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class ZalvirixEntity extends ZalvirixAIEntity {
}
