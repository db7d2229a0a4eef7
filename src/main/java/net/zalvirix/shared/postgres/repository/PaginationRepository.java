package net.zalvirix.shared.postgres.repository;

import net.zalvirix.shared.postgres.model.BaseEntity;
import net.zalvirix.shared.repository.AbstractFilterRepo;
import net.zalvirix.shared.repository.AbstractRepository;

/*
   Custom Repository Interface for Pagination system
*/

public interface PaginationRepository<DB_TYPE extends BaseEntity> extends AbstractRepository<DB_TYPE, Long>, AbstractFilterRepo<DB_TYPE, Long> {

}
