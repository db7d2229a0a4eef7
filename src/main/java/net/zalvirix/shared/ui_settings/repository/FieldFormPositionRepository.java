/*
 * Makes PaginationRepository's inherited operations for FieldFormPosition available as a Spring
 * repository bean, adding no queries of its own.
 */
package net.zalvirix.shared.ui_settings.repository;

import net.zalvirix.shared.mongo.repository.PaginationRepository;
import net.zalvirix.shared.ui_settings.model.FieldFormPosition;

import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Repository;

/**
 * Paginated storage for FieldFormPosition, the element type of UserFormSettingsModel.positions.
 */
@Repository
public class FieldFormPositionRepository extends PaginationRepository<FieldFormPosition> {
    /**
     * Spring supplies the MongoTemplate bean through this only constructor, which passes it
     * straight to the base class.
     */
    public FieldFormPositionRepository(MongoTemplate mongoTemplate) {
        super(mongoTemplate);
    }
}
