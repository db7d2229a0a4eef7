/*
 * Declares the data-access interface for FieldFormPosition records; all of its operations come
 * from PaginationRepository.
 */
package net.zalvirix.shared.ui_settings.repository;

import net.zalvirix.shared.postgres.repository.PaginationRepository;
import net.zalvirix.shared.ui_settings.model.FieldFormPosition;

@SuppressWarnings("unused")
public interface FieldFormPositionRepository extends PaginationRepository<FieldFormPosition> {

}
