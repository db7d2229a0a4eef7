package net.zalvirix.shared.beans;

import net.zalvirix.shared.model.ZalvirixIDPresenter;
import net.zalvirix.shared.repository.ZalvirixFilter;

/**
 * Gives a new, empty filter of the store.
 */
public interface ZalvirixFilterProvider {
    <T extends ZalvirixIDPresenter<?>> ZalvirixFilter<T> get();
}
