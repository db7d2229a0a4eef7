/*
 * Marker subtype of AbstractZalvirixForm that declares no methods of its own.
 */
package net.zalvirix.shared.entity;

import java.io.Serializable;

import net.zalvirix.shared.form.AbstractZalvirixForm;

public interface ExtendedZalvirixForm<ID extends Serializable> extends AbstractZalvirixForm<ID> {
}
