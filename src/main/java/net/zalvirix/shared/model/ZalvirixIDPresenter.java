package net.zalvirix.shared.model;

import java.io.Serializable;

import net.zalvirix.shared.entity.ZalvirixID;

/**
 * Base of the stored entities of both stores.
 */
public abstract class ZalvirixIDPresenter<ID extends Serializable> implements ZalvirixID<ID> {
}
