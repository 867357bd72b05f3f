/*
 * Declares progress-sync data access in blocking, suspend, Flow and Flowable forms. Its one
 * default method chains two suspend steps for the same key and time.
 */
package app.cache.query

import app.entity.UserProgressEntity
import io.reactivex.rxjava3.core.Flowable
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow

interface PlaybackSyncDao {
    // Runs both steps for the same key and time, one after the other.
    suspend fun refreshCoursesProgressSuspend(key: String, at: Instant) {
        // Reset finishes before save starts; if reset throws, save never runs.
        resetProgress(key, at)
        saveProgress(key, at)
    }

    fun getProgressEntries(key: String, at: Instant, version: String): List<PlaybackSyncEntity>

    suspend fun resetProgress(key: String, at: Instant)

    fun insertProgress(entity: UserProgressEntity)

    suspend fun updateProgressSuspend(key: String, at: Instant)

    fun updateProgress(key: String, at: Instant)

    suspend fun saveProgress(key: String, at: Instant)

    fun getPlaybackProgress(): Flow<List<PlaybackSyncEntity>>

    suspend fun getProgressEntriesSuspend(key: String, at: Instant, version: String): List<PlaybackSyncEntity>

    suspend fun insertProgressSuspend(entity: UserProgressEntity)

    fun getPlaybackProgressFlowable(): Flowable<List<PlaybackSyncEntity>>
}
