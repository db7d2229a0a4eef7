/*
 * Spring service over DeleteHistoryRepo that keeps AbstractService's save and lookups and adds one
 * check for recorded deletions.
 */
package net.zalvirix.shared.postgres.service;

import net.zalvirix.shared.config.ZalvirixContext;
import net.zalvirix.shared.postgres.model.DeleteHistoryModel;
import net.zalvirix.shared.postgres.repository.DeleteHistoryRepo;
import net.zalvirix.shared.service.AbstractService;

import org.springframework.stereotype.Service;

@Service
public class DeleteHistoryService extends AbstractService<DeleteHistoryModel, Long, DeleteHistoryRepo> {
    public DeleteHistoryService(DeleteHistoryRepo repository, ZalvirixContext context) {
        super(repository, context);
    }

    /**
     * True when a deletion of this id is recorded for the type's simple class name.
     */
    public boolean existsByTypeAndDeletedId(Long id, String type) {
        // The id goes to the deleted-object id and type to the deleted-object class, the reverse
        // of this method's own name order.
        return getRepository().existsByIdDeletedObjectAndClassDeletedObject(id, type);
    }
}
