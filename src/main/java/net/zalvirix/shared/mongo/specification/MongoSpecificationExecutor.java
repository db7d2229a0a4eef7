/*
 * Declares a generic query contract for entities extending ZalvirixEntity, where each method takes
 * a filter that may be null and returns a single optional match, a page of matches or a count.
 */
package net.zalvirix.shared.mongo.specification;

import java.util.Optional;

import net.zalvirix.shared.mongo.model.ZalvirixEntity;
import net.zalvirix.shared.repository.ZalvirixFilter;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.lang.Nullable;
import org.springframework.stereotype.Repository;

@Repository
public interface MongoSpecificationExecutor<T extends ZalvirixEntity> {
    Optional<T> filteredOne(@Nullable ZalvirixFilter<?> filter) ;
    Optional<T> filteredFirst(@Nullable ZalvirixFilter<?> filter);
    Page<T> filteredData(@Nullable ZalvirixFilter<?> filter);
    Page<T> filteredData(@Nullable ZalvirixFilter<?> filter, Pageable pageable);
    Page<T> filteredData(@Nullable ZalvirixFilter<?> filter, Sort sort);
    /**
     * The count comes back as a primitive long, so callers get a number rather than an Optional or
     * a page.
     */
    long filteredCount(@Nullable ZalvirixFilter<?> filter);


}
