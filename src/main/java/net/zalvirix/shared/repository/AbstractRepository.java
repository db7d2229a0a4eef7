/*
 * Base Spring Data repository exposing just save, saveAll, findById and findAll; @NoRepositoryBean
 * keeps Spring from making a bean of this interface itself.
 */
package net.zalvirix.shared.repository;

import java.util.Optional;

import org.springframework.data.repository.NoRepositoryBean;
import org.springframework.data.repository.Repository;

@NoRepositoryBean
public interface AbstractRepository<T, ID> extends Repository<T, ID> {
    <S extends T> S save(S entity);

    <S extends T> Iterable<S> saveAll(Iterable<S> entities);

    Optional<T> findById(ID id);

    Iterable<T> findAll();
}
