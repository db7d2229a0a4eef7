/*
 * Spring repository bean for UserSettingModel records; all its behaviour is inherited from
 * PaginationRepository.
 */
package net.zalvirix.shared.ui_settings.repository;

import net.zalvirix.shared.mongo.repository.PaginationRepository;
import net.zalvirix.shared.ui_settings.model.UserSettingModel;

import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Repository;

/**
 * Store user settings
 *
 * @see UserSettingModel
 */
@Repository
public class UserSettingRepo extends PaginationRepository<UserSettingModel> {
	/**
	 * The injected MongoTemplate goes straight to the base class.
	 */
	public UserSettingRepo(MongoTemplate mongoTemplate) {
		super(mongoTemplate);
	}
}
