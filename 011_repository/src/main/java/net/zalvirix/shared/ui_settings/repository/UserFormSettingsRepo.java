/*
 * Declares the data-access interface for UserFormSettingsModel records; all of its operations come
 * from PaginationRepository.
 */
package net.zalvirix.shared.ui_settings.repository;

import net.zalvirix.shared.postgres.repository.PaginationRepository;
import net.zalvirix.shared.ui_settings.model.UserFormSettingsModel;

@SuppressWarnings("unused")
public interface UserFormSettingsRepo extends PaginationRepository<UserFormSettingsModel> {
}
