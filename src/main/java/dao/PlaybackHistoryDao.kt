package dao

import app.entity.PlaybackHistoryEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant

/**
 * Data access for the `playback_history` table. It declares only what the code in the build calls
 * through it; its implementation is [PlaybackHistoryDao_Impl].
 */
interface PlaybackHistoryDao {
    /** The latest entry of a course or clip played at or after [since], if any. */
    suspend fun findLatestSince(contentId: String, since: Instant): PlaybackHistoryEntity?

    /** Stores [entry], replacing the entry of the same id. */
    suspend fun insert(entry: PlaybackHistoryEntity)

    /** Removes the entry of this id. */
    suspend fun delete(id: String)

    /** The whole history, latest first, each entry with its course's title when the course is stored. */
    fun observeHistory(): Flow<List<Pair<PlaybackHistoryEntity, String?>>>
}
