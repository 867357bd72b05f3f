package dao

import app.entity.ExperimentVariantEntity
import kotlinx.coroutines.flow.Flow

/** Data access for the `experiment_variant` table (experiment variants). */
interface ExperimentDao {
    suspend fun insertAll(items: List<ExperimentVariantEntity>)

    fun insertAllBlocking(items: List<ExperimentVariantEntity>)

    fun getIds(): List<String>

    fun observeIds(): Flow<List<String>>

    fun count(): Int

    suspend fun deleteById(id: String)

    fun deleteAll()
}
