package dao

import app.entity.PriroRioEntity
import kotlinx.coroutines.flow.Flow

/**
 * Data access for the `home_cta` table. It declares only what the code in the build calls
 * through it; its implementation is [HomeCtaDao_Impl].
 */
interface HomeCtaDao {
    /** Replaces the stored call to action: the table is cleared first, then [entity] inserted. */
    suspend fun saveHomeCta(entity: PriroRioEntity)

    /** Clears the stored call to action. */
    suspend fun deleteHomeCta()

    /** The stored call to action (an empty list when none), emitted again on each change. */
    fun getHomeCta(): Flow<List<PriroRioEntity>>
}
