/*
 * Form marker extending AbstractZalvirixForm without adding any methods.
 */
package net.zalvirix.shared.form;

import java.io.Serializable;

public interface AbstractForm<ID extends Serializable> extends AbstractZalvirixForm<ID> {
}
