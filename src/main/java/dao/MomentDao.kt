package dao

import app.entity.MomentEntity
import kotlinx.coroutines.flow.Flow

/** Data access for the `moment` table (moments). */
interface MomentDao {
    suspend fun insertAll(items: List<MomentEntity>)

    fun insertAllBlocking(items: List<MomentEntity>)

    fun getIds(): List<String>

    fun observeIds(): Flow<List<String>>

    fun count(): Int

    suspend fun deleteById(id: String)

    fun deleteAll()
}
