/*
 * Records edit and delete history for Long-keyed entities, fetching the history services from the
 * shared context on each call. edit saves one EditHistoryModel built from the before and after
 * entities. delete serialises the entity to JSON, refuses if a delete record already exists for
 * that id and class, then saves the new record. throwIfDeleted is the shared check and matches on
 * the simple class name, so entities of different packages with equal simple names match each
 * other.
 */
package net.zalvirix.shared.postgres.bean;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.Date;

import lombok.extern.slf4j.Slf4j;

import net.zalvirix.shared.beans.AbstractEditDeleteHistoryBean;
import net.zalvirix.shared.config.ZalvirixContext;
import net.zalvirix.shared.exceptions.DeleteNotPossibleException;
import net.zalvirix.shared.exceptions.ItemWasDeletedException;
import net.zalvirix.shared.postgres.model.DeleteHistoryModel;
import net.zalvirix.shared.postgres.model.EditHistoryModel;
import net.zalvirix.shared.postgres.model.ZalvirixEntity;
import net.zalvirix.shared.postgres.service.DeleteHistoryService;
import net.zalvirix.shared.postgres.service.EditHistoryService;
import net.zalvirix.shared.utils.Mapper;

import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Service;

@Service
@Primary
@Slf4j
public class PostgresSaveEditDeleteHistory extends AbstractEditDeleteHistoryBean<ZalvirixEntity, Long> {
    public PostgresSaveEditDeleteHistory(final ZalvirixContext context) {
        super(context);
    }

    @Override
    public void edit(final ZalvirixEntity from, final ZalvirixEntity to) {
        EditHistoryModel editableObject = EditHistoryModel.from(from, to);
        getContext().getBean(EditHistoryService.class).save(editableObject);
    }


    @Override
    public void delete(final Long id, final ZalvirixEntity model) {
        // A null id or model is refused before any record is built.
        if (id == null || model == null) {
            throw new DeleteNotPossibleException("id_or_model_are_null", id);
        }
        try {
            DeleteHistoryModel deleteHistoryModel = new DeleteHistoryModel();
            deleteHistoryModel.setIdDeletedObject(id);
            deleteHistoryModel.setDeletedDate(new Date());
            deleteHistoryModel.setContent(Mapper.mapper.writeValueAsString(model));
            deleteHistoryModel.setClassDeletedObject(model.getClass().getSimpleName());
            // The duplicate check comes after the record is built but before saving, so a second
            // delete of the same id throws ItemWasDeletedException, which passes through the
            // catch, and nothing is written.
            throwIfDeleted(id, model.getClass());
            getBean(DeleteHistoryService.class).save(deleteHistoryModel);
        } catch (JsonProcessingException e) {
            // A model that cannot be written as JSON cannot be recorded, so its deletion is refused.
            log.debug("cannot save object history: ", e);
            // The JSON error is logged only at debug level, so the caller sees just this exception
            // with its code and id.
            throw new DeleteNotPossibleException("cannot_save_object_history", id);
        }
    }

    @Override
    public void throwIfDeleted(final Long id, final Class model) {
        // A missing id or class leaves nothing to look up, so the check passes silently instead of
        // throwing.
        if (model == null || id == null) {
            return;
        }
        boolean deletedObjectExists = getBean(DeleteHistoryService.class).existsByTypeAndDeletedId(id, model.getSimpleName());
        if (deletedObjectExists) {
            throw new ItemWasDeletedException(id, model);
        }
    }
}
