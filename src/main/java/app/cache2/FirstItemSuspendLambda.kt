/*
 * Runs one of two playback history DAO calls for the given key and timestamp inside a coroutine,
 * with what choosing which call.
 */
package app.cache2

import kotlinx.datetime.Instant as Timestamp
import app.util.optional.Empty
import app.util.optional.Success
import kotlinx.coroutines.CoroutineScope

class FirstItemSuspendLambda(
    val owner: AvatarSyncer,
    val key: String,
    val courseRef: Timestamp,
    val what: Int,
) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any {
        when (what) {
            0 -> {
                // Gives Empty when the result list is empty or its first element is null; the cast
                // fails if that element is not a String.
                val first = owner.playbackHistoryDao.updateTitle(
                    key,
                    courseRef,
                ).firstOrNull() as String?
                return if (first != null) Success(first) else Empty.instance
            }
            else -> {
                owner.playbackHistoryDao.renameEntity(
                    key,
                    courseRef,
                )
                return Unit
            }
        }
    }
}
