/*
 * Spring service for EditHistoryModel rows that adds nothing to AbstractService; save and id
 * lookups come from it through EditHistoryRepo.
 */
package net.zalvirix.shared.postgres.service;

import net.zalvirix.shared.config.ZalvirixContext;
import net.zalvirix.shared.postgres.model.EditHistoryModel;
import net.zalvirix.shared.postgres.repository.EditHistoryRepo;
import net.zalvirix.shared.service.AbstractService;

import org.springframework.stereotype.Service;

@Service
public class EditHistoryService extends AbstractService<EditHistoryModel, Long, EditHistoryRepo> {
    public EditHistoryService(EditHistoryRepo repository, ZalvirixContext context) {
        super(repository, context);
    }
}
