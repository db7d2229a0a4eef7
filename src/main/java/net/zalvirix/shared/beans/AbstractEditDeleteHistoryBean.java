/*
 * Base for a context-aware bean that records edits and deletes of one entity type and checks ids
 * against those records.
 */
package net.zalvirix.shared.beans;

import net.zalvirix.shared.config.ZalvirixContext;
import net.zalvirix.shared.utils.ZalvirixContextable;

/**
 * Keeps the history of edited and deleted entities.
 */
public abstract class AbstractEditDeleteHistoryBean<ENTITY, ID> extends ZalvirixContextable {
    public AbstractEditDeleteHistoryBean(ZalvirixContext context) {
        super(context);
    }

    public abstract void edit(ENTITY from, ENTITY to);

    public abstract void delete(ID id, ENTITY model);

    /**
     * Takes a raw model class, so one bean can check ids of any entity type.
     */
    public abstract void throwIfDeleted(ID id, Class model);
}
