/*
 * Makes PaginationRepository's inherited operations for UserFormSettingsModel available as a
 * Spring bean, with no queries of its own.
 */
package net.zalvirix.shared.ui_settings.repository;

import net.zalvirix.shared.mongo.repository.PaginationRepository;
import net.zalvirix.shared.ui_settings.model.UserFormSettingsModel;

import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Repository;

/**
 * Paginated storage for UserFormSettingsModel, built on the given MongoTemplate.
 */
@Repository
public class UserFormSettingsRepo extends PaginationRepository<UserFormSettingsModel> {
    /**
     * Because this is the only constructor, Spring uses it to inject the MongoTemplate, which goes
     * unchanged to the base class.
     */
    public UserFormSettingsRepo(MongoTemplate mongoTemplate) {
        super(mongoTemplate);
    }
}
