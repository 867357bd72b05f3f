package dao

import app.entity.CollectionEntity
import kotlinx.coroutines.flow.Flow

/** Data access for the `collection` table (collections). */
interface CollectionDao {
    suspend fun insertAll(items: List<CollectionEntity>)

    fun insertAllBlocking(items: List<CollectionEntity>)

    fun getIds(): List<String>

    fun observeIds(): Flow<List<String>>

    fun count(): Int

    suspend fun deleteById(id: String)

    fun deleteAll()
}
