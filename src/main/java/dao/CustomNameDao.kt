package dao

import app.entity.CustomNameEntity
import kotlinx.coroutines.flow.Flow

/** Data access for the `custom_name` table (custom names of content). */
interface CustomNameDao {
    suspend fun insertAll(items: List<CustomNameEntity>)

    fun insertAllBlocking(items: List<CustomNameEntity>)

    fun getIds(): List<String>

    fun observeIds(): Flow<List<String>>

    fun count(): Int

    suspend fun deleteById(id: String)

    fun deleteAll()

    fun getAll(): List<CustomNameEntity>

    suspend fun getById(id: String): CustomNameEntity?
}
