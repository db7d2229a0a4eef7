/*
 * Hooks a get-or-create controller supplies: fetch by text id, build a new form, convert between
 * stored item and form, and its service.
 */
package net.zalvirix.shared.controller.generated;

import java.io.Serializable;

import net.zalvirix.shared.service.AbstractService;

/**
 * What a get-or-create controller supplies.
 */
public interface AbstractGetOrCreateByIdController<DB_TYPE, FORM, ID extends Serializable> {
    DB_TYPE fetchById(String id);

    FORM createNew(String id, String param);

    DB_TYPE fromForm(FORM form);

    FORM toForm(DB_TYPE item);

    AbstractService<DB_TYPE, ID, ?> getService();
}
