package playbackhistory

import app.entity.PlaybackHistoryEntity
import app.serialization.AddRecentlyPlayedModel
import course2.CourseType
import dao.PlaybackHistoryDao
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import java.util.UUID

/**
 * The recently played history on the device: one `playback_history` entry per content and local
 * day, written unsynchronized ("temp_" ids) until the server's history replaces it.
 */
class PlaybackHistoryRepository(private val playbackHistoryDao: PlaybackHistoryDao) {

    /**
     * Adds a finished playback to today's entry of its content, or starts that entry. Sleep talks
     * are never recorded.
     */
    fun addRecentlyPlayed(model: AddRecentlyPlayedModel): Completable {
        if (model.courseType == CourseType.SleepTalk) {
            return Completable.complete()
        }
        return rxCompletable {
            val timeZone = TimeZone.currentSystemDefault()
            val startOfDay = model.finishedAt.toLocalDateTime(timeZone).date.atStartOfDayIn(timeZone)
            val today = playbackHistoryDao.findLatestSince(model.contentId, startOfDay)
            val entry = today?.copy(
                playedAt = model.finishedAt,
                sessionDurationSeconds = model.sessionDurationSeconds,
                isSynchronized = false,
                totalDurationSeconds = today.totalDurationSeconds + model.playbackProgressSeconds,
                totalSessions = today.totalSessions + 1,
            ) ?: PlaybackHistoryEntity(
                id = "temp_" + UUID.randomUUID(),
                courseId = model.contentId,
                partialCourseId = null,
                playedAt = model.finishedAt,
                type = model.progressType.type,
                sessionDurationSeconds = model.sessionDurationSeconds,
                isSynchronized = false,
                totalDurationSeconds = model.playbackProgressSeconds,
                totalSessions = 1,
            )
            playbackHistoryDao.insert(entry)
        }
    }

    /** The recently played history, latest first, each entry with its course's title when the course is stored. */
    fun observeHistory() = playbackHistoryDao.observeHistory()
}
