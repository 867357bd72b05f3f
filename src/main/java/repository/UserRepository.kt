package repository

import app.entity.PlaybackHistoryEntity
import app.entity.UserProgressEntity
import app.graphql.user.UserQuery
import app.serialization.ProgressType
import app.serialization.UserProgressModel
import app.util.optional.Optional2
import dao.PlaybackHistoryDao
import dao.UserProgressDao
import io.reactivex.Completable
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import org.quasania.android.cache.auth.AuthCacheImpl

/**
 * Sends the user's progress to the backend: a queued record ([updateUserProgress]), or every record
 * the device stored and has not sent yet ([refreshUserProgress]), each marked sent once the backend
 * has it; and brings the user's listening history in from the backend ([syncHistory]). Its callers,
 * UpdateUserProgressWorker and UpdateUserHistoryWorker, are RxJava 2 workers.
 */
class UserRepository(
    private val userQuery: UserQuery,
    private val userProgressDao: UserProgressDao,
    private val authCache: AuthCacheImpl,
    private val playbackHistoryDao: PlaybackHistoryDao,
) {
    /** Signed in while the auth token the network layer sends is stored. */
    fun isLoggedIn(): Boolean = authCache.observe().blockingFirst() is Optional2.Success<*>

    /**
     * Stores the backend's latest history entries as sent ones, under the backend's ids; the entry the
     * device kept unsent ("temp_") for the same content and day gives way to them.
     */
    fun syncHistory(): Completable = rxCompletable {
        val timeZone = TimeZone.currentSystemDefault()
        userQuery.fetchContentHistory(HISTORY_PAGE_SIZE, 0).forEach { entry ->
            val day = entry.played_at.toLocalDateTime(timeZone).date
            playbackHistoryDao.findLatestSince(entry.hash, day.atStartOfDayIn(timeZone))
                ?.takeIf { it.id.startsWith("temp_") && it.playedAt.toLocalDateTime(timeZone).date == day }
                ?.let { playbackHistoryDao.delete(it.id) }
            playbackHistoryDao.insert(
                PlaybackHistoryEntity(
                    id = entry.id,
                    courseId = entry.hash,
                    partialCourseId = null,
                    playedAt = entry.played_at,
                    type = ProgressType.fromType(entry.type.rawValue).type,
                    sessionDurationSeconds = entry.session_duration_seconds,
                    isSynchronized = true,
                    totalDurationSeconds = entry.total_duration_seconds ?: 0,
                    totalSessions = entry.total_sessions ?: 0,
                )
            )
        }
    }

    fun updateUserProgress(model: UserProgressModel): Completable = rxCompletable {
        userQuery.addProgress(model.contentId, model.durationSeconds, model.finishedAt, model.progressType.type, model.playerSessionId)
    }

    // The stored records are course listens (the store keeps no other progress type).
    fun refreshUserProgress(): Completable = rxCompletable {
        userProgressDao.getAllFlowable().awaitFirst().filterNot(UserProgressEntity::isSynchronized).forEach { row ->
            userQuery.addProgress(row.id, row.durationSeconds, row.finishedAt, "course", row.playerSessionId)
            userProgressDao.insert(row.copy(isSynchronized = true))
        }
    }

    private companion object {
        const val HISTORY_PAGE_SIZE = 100
    }
}
