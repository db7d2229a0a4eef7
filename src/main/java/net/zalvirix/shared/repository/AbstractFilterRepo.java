/*
 * Lookups by one ZalvirixFilter: a single or first match as Optional, a page with optional
 * Pageable and Sort, a count of matches and a delete of matches.
 */
package net.zalvirix.shared.repository;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;

/**
 * Queries by a ZalvirixFilter.
 */
public interface AbstractFilterRepo<T, ID> {
    Optional<T> filteredOne(ZalvirixFilter<?> filter);

    Optional<T> filteredFirst(ZalvirixFilter<?> filter);

    Optional<T> filteredFirst(ZalvirixFilter<?> filter, Sort sort);

    Page<T> filteredData(ZalvirixFilter<?> filter);

    Page<T> filteredData(ZalvirixFilter<?> filter, Sort sort);

    Page<T> filteredData(ZalvirixFilter<?> filter, Pageable pageable);

    Page<T> filteredData(ZalvirixFilter<?> filter, Pageable pageable, Sort sort);

    long filteredCount(ZalvirixFilter<?> filter);

    /**
     * Returns nothing, so callers cannot learn how many rows went.
     */
    void deleteData(ZalvirixFilter<?> filter);
}
