/*
 * Spring Data derives these queries from the method names, which match DeleteHistoryModel's
 * idDeletedObject and classDeletedObject properties.
 */
package net.zalvirix.shared.postgres.repository;

import java.util.List;
import java.util.Optional;

import net.zalvirix.shared.postgres.model.DeleteHistoryModel;

import org.springframework.stereotype.Repository;

@Repository
public interface DeleteHistoryRepo extends ZalvirixRepository<DeleteHistoryModel> {
    /**
     * No sort is given, so when several records match, the database decides which one is first.
     */
    Optional<DeleteHistoryModel> findFirstByIdDeletedObjectAndClassDeletedObject(Long idDeletedObject, String classDeletedObject);
    boolean existsByIdDeletedObjectAndClassDeletedObject(Long idDeletedObject, String classDeletedObject);
    List<DeleteHistoryModel> findAllByClassDeletedObject(String classDeletedObject);
}
