package dao

import app.entity.FileEntity
import kotlinx.coroutines.flow.Flow

/** Data access for the `file` table (downloaded files). */
interface FileDao {
    suspend fun insertAll(items: List<FileEntity>)

    fun insertAllBlocking(items: List<FileEntity>)

    fun getIds(): List<String>

    fun observeIds(): Flow<List<String>>

    fun count(): Int

    suspend fun deleteById(id: String)

    fun deleteAll()
}
