/*
 * Records that a moment's playback finished, as a Callable whose type picks the repository: 0
 * writes the finish time and progress through the course playback dao, and any other value updates
 * progress still waiting to be sent.
 */
package app.cache2

import app.lambdas3.UserProgressRepository
import app.serialization.AddRecentlyPlayedModel
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.datetime.Instant as Timestamp

internal class DelayedCacheTask(
    private val repository: Any,
    private val momentId: String,
    private val progressInMillis: Long,
    private val timestamp: Timestamp,
    private val type: Int
) : Callable<Any> {
    override fun call(): Any = when (type) {
        0 -> (repository as CourseOfflineRepository).run {
            playbackDetailsDao.updatePlaybackFinishedAt(momentId, progressInMillis, timestamp)
            Unit
        }
        else -> {
            val scheduler = (repository as UserProgressRepository).progressScheduler
            val pending: ConcurrentHashMap<String, AddRecentlyPlayedModel> = scheduler.pendingModels
            val current = pending[momentId]
            // Only progress that is still waiting to be sent gets the finish time.
            if (current != null) {
                // Progress is cut to whole seconds, so 90500 ms becomes 90.
                val updated = current.copy(
                    progressInSeconds = TimeUnit.MILLISECONDS.toSeconds(progressInMillis).toInt(),
                    finishedAt = timestamp
                )
                // The copy replaces the pending entry under the same moment id and is then
                // rescheduled with the raw milliseconds.
                pending[momentId] = updated
                scheduler.schedule(updated, progressInMillis)
            }
            Unit
        }
    }
}
