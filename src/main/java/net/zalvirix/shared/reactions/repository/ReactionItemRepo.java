/*
 * Spring repository bean giving paginated MongoDB access to reaction items, adding nothing beyond
 * the shared pagination base.
 */
package net.zalvirix.shared.reactions.repository;

import net.zalvirix.shared.mongo.repository.PaginationRepository;
import net.zalvirix.shared.reactions.model.ReactionItemModel;

import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class ReactionItemRepo extends PaginationRepository<ReactionItemModel> {
	/**
	 * Spring injects the MongoTemplate, which is passed unchanged to the base.
	 */
	public ReactionItemRepo(MongoTemplate mongoTemplate) {
		super(mongoTemplate);
	}
}
