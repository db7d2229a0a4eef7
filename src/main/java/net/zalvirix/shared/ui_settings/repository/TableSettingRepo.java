/*
 * Spring repository bean for TableSettingModel records; it declares no methods, so every query and
 * paging call comes from PaginationRepository.
 */
package net.zalvirix.shared.ui_settings.repository;

import java.io.Serializable;

import net.zalvirix.shared.mongo.repository.PaginationRepository;
import net.zalvirix.shared.ui_settings.model.TableSettingModel;

import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Repository;

/** Store all table settings */
@Repository
public class TableSettingRepo<ID_TYPE extends Serializable>
    extends PaginationRepository<TableSettingModel> {
  /**
   * Spring injects the MongoTemplate, which is handed straight to the base class.
   */
  public TableSettingRepo(MongoTemplate mongoTemplate) {
    super(mongoTemplate);
  }
}
