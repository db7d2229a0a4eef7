/*
 * Spring repository for dictionary type models that adds no queries beyond those inherited from
 * the pagination repository.
 */
package net.zalvirix.shared.scopes.repository;

import net.zalvirix.shared.postgres.repository.PaginationRepository;
import net.zalvirix.shared.scopes.model.DictionaryTypeModel;

import org.springframework.stereotype.Repository;

@Repository
public interface DictionaryTypeRepository extends PaginationRepository<DictionaryTypeModel> {
}
