/*
 * Derived-query repository for EditHistoryModel whose lookup takes the class before the id, the
 * reverse of DeleteHistoryRepo.
 */
package net.zalvirix.shared.postgres.repository;

import java.util.List;
import java.util.Optional;

import net.zalvirix.shared.postgres.model.EditHistoryModel;

import org.springframework.stereotype.Repository;

@Repository
public interface EditHistoryRepo extends ZalvirixRepository<EditHistoryModel> {
    Optional<EditHistoryModel> findFirstByClassEditedObjectAndIdEditedObject(String classEditedObject, Long idEditedObject);
    /**
     * Returns every edit record of that type, and an unknown type gives an empty list.
     */
    List<EditHistoryModel> findAllByClassEditedObject(String classEditedObject);

}
