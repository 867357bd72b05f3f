package dao

import app.entity.FaqEntity
import kotlinx.coroutines.flow.Flow

/** Data access for the `faq` table (FAQ entries). */
interface FaqDao {
    suspend fun insertAll(items: List<FaqEntity>)

    fun insertAllBlocking(items: List<FaqEntity>)

    fun getIds(): List<String>

    fun observeIds(): Flow<List<String>>

    fun count(): Int

    suspend fun deleteById(id: String)

    fun deleteAll()

    fun getAll(): List<FaqEntity>

    suspend fun getById(id: String): FaqEntity?
}
