/*
 * Binds the PaginationRepository base to FavoriteItemModel and passes it the MongoTemplate, so
 * every behavior comes from that base.
 */
package net.zalvirix.shared.favorite.repository;

import net.zalvirix.shared.favorite.model.FavoriteItemModel;
import net.zalvirix.shared.mongo.repository.PaginationRepository;

import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class FavoriteItemRepo extends PaginationRepository<FavoriteItemModel> {

    /**
     * Spring injects the MongoTemplate through this constructor.
     */
    public FavoriteItemRepo(final MongoTemplate mongoTemplate) {
        super(mongoTemplate);
    }
}
