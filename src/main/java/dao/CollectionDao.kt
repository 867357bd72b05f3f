package dao

import app.entity.CollectionEntity
import app.entity.CollectionItemEntity
import kotlinx.coroutines.flow.Flow

/**
 * Data access for the `collection` table. It declares only what the code in the build calls
 * through it; its implementation is [CollectionDao_Impl].
 */
interface CollectionDao {
    /** Every stored collection (without its items), as the store changes. */
    fun observeCollections(): Flow<List<CollectionEntity>>

    /** Every stored collection item in position order, as the store changes. */
    fun observeCollectionItems(): Flow<List<CollectionItemEntity>>
}
