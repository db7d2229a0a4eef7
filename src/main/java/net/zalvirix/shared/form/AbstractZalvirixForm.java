/*
 * Root form type: a ZalvirixID with nothing added, so every form exposes getId.
 */
package net.zalvirix.shared.form;

import java.io.Serializable;

import net.zalvirix.shared.entity.ZalvirixID;

public interface AbstractZalvirixForm<ID extends Serializable> extends ZalvirixID<ID> {
}
