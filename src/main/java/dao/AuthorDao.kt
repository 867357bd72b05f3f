package dao

import app.entity.AuthorEntity2
import kotlinx.coroutines.flow.Flow

/** Data access for the `author` table (authors). */
interface AuthorDao {
    suspend fun insertAll(items: List<AuthorEntity2>)

    fun insertAllBlocking(items: List<AuthorEntity2>)

    fun getIds(): List<String>

    fun observeIds(): Flow<List<String>>

    fun count(): Int

    suspend fun deleteById(id: String)

    fun deleteAll()
}
