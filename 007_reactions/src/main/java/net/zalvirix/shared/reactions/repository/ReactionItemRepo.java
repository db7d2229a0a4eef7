package net.zalvirix.shared.reactions.repository;

import net.zalvirix.shared.postgres.repository.ZalvirixRepository;
import net.zalvirix.shared.reactions.model.ReactionItemModel;

import org.springframework.stereotype.Repository;

/**
 * Declares no queries of its own; all data access comes from ZalvirixRepository.
 */
@Repository
public interface ReactionItemRepo extends ZalvirixRepository<ReactionItemModel> {
}
