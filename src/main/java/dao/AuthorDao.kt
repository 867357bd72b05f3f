package dao

import app.entity.AuthorEntity
import kotlinx.coroutines.flow.Flow

/** Data access for the `author` table (authors). */
interface AuthorDao {
    suspend fun insertAll(items: List<AuthorEntity>)

    fun insertAllBlocking(items: List<AuthorEntity>)

    fun getIds(): List<String>

    fun observeIds(): Flow<List<String>>

    fun count(): Int

    suspend fun deleteById(id: String)

    fun deleteAll()
}
