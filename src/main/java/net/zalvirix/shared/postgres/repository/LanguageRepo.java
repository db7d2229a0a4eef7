/*
 * Language repository with pagination and filtering, plus a lookup by code that returns empty when
 * unmatched.
 */
package net.zalvirix.shared.postgres.repository;

import java.util.Optional;

import net.zalvirix.shared.postgres.model.LanguageModel;

public interface LanguageRepo extends PaginationRepository<LanguageModel> {

    Optional<LanguageModel> findByCode(String code);


}
