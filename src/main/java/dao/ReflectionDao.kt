package dao

import app.entity.ReflectionEntity
import kotlinx.coroutines.flow.Flow

/**
 * Data access for the `reflection` table. It declares only what the code in the build calls
 * through it; its implementation is [ReflectionDao_Impl].
 */
interface ReflectionDao {
    /** The stored reflections by number; re-emits on each change of the table. */
    fun observeReflections(): Flow<List<ReflectionEntity>>

    /** Replaces the stored reflections with [reflections]. */
    suspend fun replaceReflections(reflections: List<ReflectionEntity>)
}
