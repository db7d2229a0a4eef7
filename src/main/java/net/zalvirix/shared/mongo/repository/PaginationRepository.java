/*
 * Implements the shared repository and Mongo filter contracts over one collection: each filter
 * method turns the filter into a Query through query(), so a filter must yield a Criteria from
 * getQueryRoot. The entity class is read once in the constructor and passed to every template
 * call.
 */
package net.zalvirix.shared.mongo.repository;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Optional;

import net.zalvirix.shared.mongo.model.ZalvirixEntity;
import net.zalvirix.shared.mongo.specification.MongoSpecificationExecutor;
import net.zalvirix.shared.repository.AbstractRepository;
import net.zalvirix.shared.repository.ZalvirixFilter;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;

/**
 * Stores the documents of the subclass's entity class through the MongoTemplate. A null filter
 * means no condition.
 */
public abstract class PaginationRepository<T extends ZalvirixEntity> implements AbstractRepository<T, String>, MongoSpecificationExecutor<T> {
    private final MongoTemplate mongoTemplate;
    private final Class<T> type;

    @SuppressWarnings("unchecked")
    public PaginationRepository(MongoTemplate mongoTemplate) {
        this.mongoTemplate = mongoTemplate;
        // Works only for a direct subclass that names T, e.g. UserRepo extends
        // PaginationRepository<User>; an indirect or still generic subclass fails the cast here.
        this.type = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    @Override
    public <S extends T> S save(S entity) {
        return mongoTemplate.save(entity);
    }

    @Override
    public <S extends T> Iterable<S> saveAll(Iterable<S> entities) {
        // Saves one at a time, with no batch, and returns the input iterable rather than what each
        // save returned.
        entities.forEach(mongoTemplate::save);
        return entities;
    }

    @Override
    public Optional<T> findById(String id) {
        return Optional.ofNullable(mongoTemplate.findById(id, type));
    }

    @Override
    public List<T> findAll() {
        return mongoTemplate.findAll(type);
    }

    @Override
    public Optional<T> filteredOne(ZalvirixFilter<?> filter) {
        return Optional.ofNullable(mongoTemplate.findOne(query(filter), type));
    }

    @Override
    public Optional<T> filteredFirst(ZalvirixFilter<?> filter) {
        return mongoTemplate.find(query(filter).limit(1), type).stream().findFirst();
    }

    @Override
    public Page<T> filteredData(ZalvirixFilter<?> filter) {
        List<T> list = mongoTemplate.find(query(filter), type);
        // Unpaged, so the total is just the list size: 12 matches give one page of 12 with total
        // 12.
        return new PageImpl<>(list, Pageable.unpaged(), list.size());
    }

    @Override
    public Page<T> filteredData(ZalvirixFilter<?> filter, Pageable pageable) {
        List<T> list = mongoTemplate.find(query(filter).with(pageable), type);
        // The total comes from a second count query, so getQueryRoot runs twice; page 2 of size 10
        // with 35 matches holds 10 items and a total of 35.
        return new PageImpl<>(list, pageable, filteredCount(filter));
    }

    @Override
    public Page<T> filteredData(ZalvirixFilter<?> filter, Sort sort) {
        List<T> list = mongoTemplate.find(query(filter).with(sort), type);
        // Sorted but unpaged, so the total is again the list size.
        return new PageImpl<>(list, Pageable.unpaged(), list.size());
    }

    @Override
    public long filteredCount(ZalvirixFilter<?> filter) {
        return mongoTemplate.count(query(filter), type);
    }

    private Query query(ZalvirixFilter<?> filter) {
        // Each call builds a fresh Query; the cast expects a Criteria root, as MongoSpecification
        // gives.
        return filter == null ? new Query() : new Query((Criteria) filter.getQueryRoot());
    }
}
