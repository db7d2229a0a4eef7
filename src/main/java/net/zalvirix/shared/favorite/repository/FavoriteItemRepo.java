/*
 * Repository for FavoriteItemModel entities that inherits every operation from
 * PaginationRepository and declares none of its own.
 */
package net.zalvirix.shared.favorite.repository;

import net.zalvirix.shared.favorite.model.FavoriteItemModel;
import net.zalvirix.shared.postgres.repository.PaginationRepository;

public interface FavoriteItemRepo extends PaginationRepository<FavoriteItemModel> {
}
