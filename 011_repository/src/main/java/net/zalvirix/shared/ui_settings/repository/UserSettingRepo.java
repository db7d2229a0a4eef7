/*
 * Declares the data-access interface for UserSettingModel records and adds one lookup by user data
 * id.
 */
package net.zalvirix.shared.ui_settings.repository;

import java.util.Optional;

import net.zalvirix.shared.postgres.repository.PaginationRepository;
import net.zalvirix.shared.ui_settings.model.UserSettingModel;

@SuppressWarnings("unused")
public interface UserSettingRepo extends PaginationRepository<UserSettingModel> {

    /**
     * Returns the first setting linked to the given user data id, or an empty Optional when none
     * matches.
     */
    Optional<UserSettingModel> findFirstByUserDataId(Long id);
}
