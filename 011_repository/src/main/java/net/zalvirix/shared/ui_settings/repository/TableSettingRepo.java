/*
 * Declares the Spring-annotated repository for TableSettingModel records; it adds no methods, so
 * every operation comes from PaginationRepository.
 */
package net.zalvirix.shared.ui_settings.repository;

import java.io.Serializable;

import net.zalvirix.shared.postgres.repository.PaginationRepository;
import net.zalvirix.shared.ui_settings.model.TableSettingModel;

import org.springframework.stereotype.Repository;

@Repository
@SuppressWarnings("unused")
public interface TableSettingRepo<ID_TYPE extends Serializable> extends PaginationRepository<TableSettingModel> {
}
