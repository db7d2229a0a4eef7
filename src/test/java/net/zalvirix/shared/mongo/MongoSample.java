/*
 * Gives MongoJobsTest a document type and repository for filtering on date and decimal values. The
 * repository inherits its findById, save and filtered queries from PaginationRepository over the
 * given MongoTemplate.
 */
package net.zalvirix.shared.mongo;

import java.math.BigDecimal;
import java.util.Date;

import net.zalvirix.shared.mongo.model.ZalvirixEntity;
import net.zalvirix.shared.mongo.repository.PaginationRepository;

import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Repository;

/** Has the Date and BigDecimal fields that no program document has. */
class MongoSample extends ZalvirixEntity {
    /**
     * Package-private, so that MongoJobsTest.sample can set them directly.
     */
    Date at;
    BigDecimal amount;

    @Repository
    static class Repo extends PaginationRepository<MongoSample> {
        Repo(MongoTemplate mongoTemplate) {
            super(mongoTemplate);
        }
    }
}
