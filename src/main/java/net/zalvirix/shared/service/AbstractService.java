/*
 * Generic base for entity services: holds the repository, passes save straight to it, and adds id
 * lookups that either throw a 404 StatusException or test ownership through ISecurityUtils.
 */
package net.zalvirix.shared.service;

import java.io.Serializable;

import net.zalvirix.shared.annotations.security.ISecurityUtils;
import net.zalvirix.shared.config.ZalvirixContext;
import net.zalvirix.shared.exceptions.StatusException;
import net.zalvirix.shared.repository.AbstractRepository;
import net.zalvirix.shared.utils.ZalvirixContextable;

import org.springframework.http.HttpStatus;

/**
 * The service of one entity type, built on its repository.
 */
public abstract class AbstractService<DB_TYPE, ID extends Serializable, REPO extends AbstractRepository<DB_TYPE, ID>> extends ZalvirixContextable {
    private final REPO repository;

    public AbstractService(REPO repository, ZalvirixContext context) {
        super(context);
        this.repository = repository;
    }

    public REPO getRepository() {
        return repository;
    }

    public DB_TYPE save(DB_TYPE item) {
        return repository.save(item);
    }

    public DB_TYPE findByIdOrThrow(ID id) {
        // A missing row becomes a StatusException with key item_not_found and status 404, never an
        // empty result.
        return repository.findById(id).orElseThrow(() -> new StatusException("item_not_found", HttpStatus.NOT_FOUND));
    }

    /**
     * True when the row exists and belongs to the user.
     */
    public boolean getByIdAndUserDataId(ID id, Serializable userDataId) {
        // A missing row and one created by someone else both give false, so callers cannot tell
        // them apart.
        return repository.findById(id).filter(item -> ISecurityUtils.isCreatedBy(item, userDataId)).isPresent();
    }

    public void checkMy(DB_TYPE item) {
        getBean(ISecurityUtils.class).isMy(item);
    }
}
