/*
 * Gives every entity one shared validator for Long ids.
 */
package net.zalvirix.shared.postgres.model;

import net.zalvirix.shared.model.ZalvirixIDPresenter;

public abstract class ZalvirixBasicEntity extends ZalvirixIDPresenter<Long> {
	public static final LongIdValidatorImpl validator = new LongIdValidatorImpl();
}
