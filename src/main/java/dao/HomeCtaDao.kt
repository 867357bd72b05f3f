package dao

import app.entity.PriroRioEntity
import kotlinx.coroutines.flow.Flow

/** Data access for the `home_cta` table (home calls to action). */
interface HomeCtaDao {
    suspend fun insertAll(items: List<PriroRioEntity>)

    fun insertAllBlocking(items: List<PriroRioEntity>)

    fun getIds(): List<String>

    fun observeIds(): Flow<List<String>>

    fun count(): Int

    suspend fun deleteById(id: String)

    fun deleteAll()
}
