package dao

import app.entity.PackEntity
import kotlinx.coroutines.flow.Flow

/** Data access for the `pack` table (packs). */
interface PackDao {
    suspend fun insertAll(items: List<PackEntity>)

    fun insertAllBlocking(items: List<PackEntity>)

    fun getIds(): List<String>

    fun observeIds(): Flow<List<String>>

    fun count(): Int

    suspend fun deleteById(id: String)

    fun deleteAll()
}
