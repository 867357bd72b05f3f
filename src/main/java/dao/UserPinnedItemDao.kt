package dao

import app.entity.UserPinnedItemEntity
import kotlinx.coroutines.flow.Flow

/**
 * Data access for the user_pinned_item, recommended_pinned_item tables. It declares only what the code in the build calls
 * through it; its implementation is [UserPinnedItemDao_Impl].
 */
interface UserPinnedItemDao {
    /** The user's pinned items by number; re-emits on each change of the table. */
    fun observeUserPinnedItems(): Flow<List<UserPinnedItemEntity>>

    /** Replaces the stored pinned items with [items]. */
    suspend fun replaceUserPinnedItems(items: List<UserPinnedItemEntity>)

    /** Removes the stored pinned items with the given ids. */
    suspend fun deleteUserPinnedItems(ids: List<String>)
}
