/*
 * Combines AbstractRepository and AbstractFilterRepo for ZalvirixEntity types with Long ids, so
 * one repository offers both.
 */
package net.zalvirix.shared.postgres.repository;

import net.zalvirix.shared.postgres.model.ZalvirixEntity;
import net.zalvirix.shared.repository.AbstractFilterRepo;
import net.zalvirix.shared.repository.AbstractRepository;

public interface ZalvirixRepository<DB_TYPE extends ZalvirixEntity> extends AbstractRepository<DB_TYPE, Long>, AbstractFilterRepo<DB_TYPE, Long> {}
