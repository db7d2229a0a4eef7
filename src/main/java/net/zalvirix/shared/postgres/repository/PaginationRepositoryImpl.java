/*
 * Spring Data JPA base repository that runs ZalvirixFilter queries. Each method casts the filter's
 * query root to a JPA Specification and passes it to the matching SimpleJpaRepository call, so a
 * root that is not a Specification fails with ClassCastException. saveAll also flushes and clears
 * the persistence context, so saved entities are no longer managed afterwards.
 */
package net.zalvirix.shared.postgres.repository;

import jakarta.persistence.EntityManager;
import jakarta.transaction.Transactional;

import java.util.List;
import java.util.Optional;

import lombok.extern.slf4j.Slf4j;

import net.zalvirix.shared.annotations.NeverNullResponse;
import net.zalvirix.shared.postgres.model.ZalvirixEntity;
import net.zalvirix.shared.repository.AbstractFilterRepo;
import net.zalvirix.shared.repository.ZalvirixFilter;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.data.jpa.repository.support.JpaEntityInformation;
import org.springframework.data.jpa.repository.support.SimpleJpaRepository;
import org.springframework.data.repository.NoRepositoryBean;

@NoRepositoryBean
@Slf4j
public class PaginationRepositoryImpl<ENTITY extends ZalvirixEntity> extends SimpleJpaRepository<ENTITY, Long> implements AbstractFilterRepo<ENTITY,Long> {

    private final EntityManager entityManager;

    public PaginationRepositoryImpl(
            JpaEntityInformation<ENTITY, ?> entityInformation,
            EntityManager entityManager
    )
    {
        super(entityInformation, entityManager);
        // Kept so saveAll can flush and detach through the same EntityManager the parent uses.
        this.entityManager  = entityManager;
    }

    @Override
    public Optional<ENTITY> filteredOne(ZalvirixFilter<?> one) {
        // findOne throws if more than one row matches, so the filter must single out one row.
        return super.findOne((Specification<ENTITY>) one.getQueryRoot());
    }

    @Override
    public Optional<ENTITY> filteredFirst(ZalvirixFilter<?> first) {
        // Asks for a one-row page, and without a sort the row returned is whichever the database
        // yields first.
        Page<ENTITY> res = super.findAll((Specification<ENTITY>) first.getQueryRoot(), Pageable.ofSize(1));
        return res.isEmpty() ? Optional.empty() : Optional.of(res.getContent().get(0));
    }

    @Override
    public Optional<ENTITY> filteredFirst(ZalvirixFilter<?> first, Sort sort) {
        Page<ENTITY> res = super.findAll((Specification<ENTITY>) first.getQueryRoot(), PageRequest.of(0,1,sort));
        return res.isEmpty() ? Optional.empty() : Optional.of(res.getContent().get(0));
    }

    @Override
    public Page<ENTITY> filteredData(ZalvirixFilter<?> specification) {
        return findAll((Specification<ENTITY>) specification.getQueryRoot(), Pageable.unpaged());
    }

    @Override
    public Page<ENTITY> filteredData(ZalvirixFilter<?> specification, Sort sort) {
        // Loads every match in sort order and wraps it as one unpaged page whose total equals the
        // list size.
        List<ENTITY> list =findAll((Specification<ENTITY>) specification.getQueryRoot(), sort);
        return new PageImpl<>(list, Pageable.unpaged(), list.size());
    }

    @Override
    public Page<ENTITY> filteredData(ZalvirixFilter<?> specification, Pageable pageable) {
        return findAll((Specification<ENTITY>) specification.getQueryRoot(), pageable);
    }

    @Override
    public Page<ENTITY> filteredData(ZalvirixFilter<?> specification, Pageable pageable, Sort sort) {
        // Takes only the page number and size from pageable, and replaces pageable's own sort with
        // sort.
        return findAll((Specification<ENTITY>) specification.getQueryRoot(), PageRequest.of(pageable.getPageNumber(),pageable.getPageSize(),sort));
    }

    @Override
    @NeverNullResponse
    @Transactional
    public <S extends ENTITY> List<S> saveAll(Iterable<S> entities) {
        List<S> res = super.saveAll(entities);
        // Flushes first because detaching drops changes not yet written.
        entityManager.flush();

        try {
            // If a detach throws, clear is skipped and the error is only logged at trace level.
            // clear detaches every entity in the context, not just these.
            entities.forEach(entityManager::detach);
            entityManager.clear();
        } catch (Exception e) {
            log.trace("Error detaching entities", e);
        }


        return res;
    }

    @Override
    public long filteredCount(ZalvirixFilter<?> filter) {
        return count((Specification<ENTITY>) filter.getQueryRoot());
    }

    @Override
    @Transactional
    public void deleteData(ZalvirixFilter<?> spec) {
        // Loads all matches and deletes them one by one in one transaction, and deletes nothing
        // when no row matches.
        List<ENTITY> entitiesToDelete = findAll((Specification<ENTITY>) spec.getQueryRoot());
        deleteAll(entitiesToDelete);
    }
}
