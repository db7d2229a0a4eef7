/*
 * Spring repository for DictionaryTypeModel records that inherits every query method from
 * PaginationRepository and declares none of its own.
 */
package net.zalvirix.shared.dictionary.repository;

import net.zalvirix.shared.dictionary.model.DictionaryTypeModel;
import net.zalvirix.shared.postgres.repository.PaginationRepository;

import org.springframework.stereotype.Repository;

@Repository
public interface DictionaryTypeRepository extends PaginationRepository<DictionaryTypeModel> {
}
