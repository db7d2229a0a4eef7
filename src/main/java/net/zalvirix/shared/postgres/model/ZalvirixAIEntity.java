/*
 * Base for persisted entities with a generated Long id and a version column for optimistic
 * locking.
 */
package net.zalvirix.shared.postgres.model;

import jakarta.persistence.Column;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.MappedSuperclass;
import jakarta.persistence.Version;

import lombok.Data;

import org.hibernate.annotations.GenericGenerator;

@MappedSuperclass
@Data
public abstract class ZalvirixAIEntity extends ZalvirixBasicEntity {
	
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "native")
    @GenericGenerator(name = "native")
    @Column(name = "id")
    private Long id;
    @Version
    private long version;
	
	/**
	 * Delegates to the shared static validator rather than a plain null check.
	 */
	public boolean isIdSet() {
		return validator.isIdSet(id);
	}

	/**
	 * A constant hash stays the same before and after the generated id is assigned.
	 */
	@Override
	public int hashCode() {
		return 31;
	}
	
}
