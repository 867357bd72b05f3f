/*
 * Maps pinned-item data models to entities and hands them to a DAO. Mode 0 sends user pinned items
 * to replacePrograms, and any other mode sends recommended pinned items to runInTransaction. The
 * list cast is unchecked, so callers must pass the model type that matches the mode.
 */
package app.cache2

import app.entity.RecommendedPinnedItemEntity
import app.entity.UserPinnedItemEntity
import pinneditems.RecommendedPinnedItemDataModel
import pinneditems.UserPinnedItemDataModel

@Suppress("UNCHECKED_CAST")
suspend fun loadEntities(repository: PinnedItemRepository, list: List<Any>,
                         mode: Int) {
    when (mode) {
        0 -> {
            // mapNotNull drops every model the mapper turns into null, so the DAO may receive
            // fewer entities than were passed in.
            repository.userPinnedItemDao.replacePrograms(
                (list as List<UserPinnedItemDataModel>)
                    .mapNotNull { userPinnedData ->
                        repository.userPinnedEntityMapper.mapToEntity(userPinnedData) as UserPinnedItemEntity?
                    }
            )
        }
        else -> {
            repository.recommendedPinnedItemDao.runInTransaction(
                (list as List<RecommendedPinnedItemDataModel>)
                    .mapNotNull {
                        repository.recommendedPinnedEntityMapper.mapToEntity(it) as RecommendedPinnedItemEntity?
                    })
        }
    }
}
