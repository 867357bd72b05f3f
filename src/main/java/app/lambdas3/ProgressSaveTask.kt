/*
 * Saves a user's progress in one of two ways, chosen by arity. Arity 0 maps the progress and adds
 * it to the in-memory progress cache. Any other arity builds a larger chain that writes the mapped
 * progress through the progress data store and records playedAt on the course and playback-history
 * stores. The same chain rewrites the pending-progress queue so the new entry takes the place of
 * any older one for the same content. Each store chooses a coroutine-backed or a Callable-backed
 * path from its variant field. All of this is combined with a GlobalLambda built on the
 * repository.
 */
package app.lambdas3

import app.datastore.HistoryPlayedAtCallable
import app.datastore.HistoryPlayedAtSuspendBlock
import app.datastore.ProgressStoreCallable
import app.datastore.StoreSuspendBlock
import reminders.options.ForwardingFunction
import app.serialization.UserProgressModel
import java.util.concurrent.Callable
import kotlin.coroutines.EmptyCoroutineContext

class ProgressSaveTask(val repository: UserProgressRepository, val user: UserProgressModel, val arity: Int) : Callable<Any?> {
    override fun call(): Any? =
        when (arity) {
            // Arity 0 returns whatever the cache's add returns. Nothing on this path reaches the
            // data stores or the pending queue.
            0 -> {
                val userProgressDataModel = repository.userProgressDataMapper.map(user)
                repository.userProgressCache.add(userProgressDataModel)
            }

            else -> {
                val userProgressDataModel = repository.userProgressDataMapper.map(user)
                val dataStore = repository.userProgressDataStore
                // Variant 0 wraps a StoreSuspendBlock in a coroutine call. Any other variant
                // defers a ProgressStoreCallable, so the write is built only when the Completable
                // is subscribed.
                val saveProgress: io.reactivex.rxjava3.core.Completable = when (dataStore.variant) {
                    0 -> eh.a.b0(EmptyCoroutineContext, StoreSuspendBlock(15, dataStore, userProgressDataModel, null))
                    else -> io.reactivex.rxjava3.core.Completable.defer(ProgressStoreCallable(0, dataStore, userProgressDataModel)).p(io.reactivex.rxjava3.schedulers.Schedulers.io())
                }
                val contentId = user.contentId
                val playedAt = user.playedAt
                val setCoursePlayedAt = repository.courseDataStore.setPlayedAt(contentId, playedAt)
                val historyStore = repository.playbackHistoryDataStore
                val setHistoryPlayedAt: io.reactivex.rxjava3.core.Completable = when (historyStore.variant) {
                    0 -> eh.a.b0(EmptyCoroutineContext, HistoryPlayedAtSuspendBlock(historyStore, contentId, playedAt, null, 1))
                    else -> io.reactivex.rxjava3.core.Completable.defer(HistoryPlayedAtCallable(historyStore, contentId, playedAt, 0)).p(io.reactivex.rxjava3.schedulers.Schedulers.io())
                }
                val gCompletable = fw.a.g(setCoursePlayedAt, setHistoryPlayedAt)
                val lSingle = repository.pendingProgressCache.observe().t()
                // With the arity 1 filter, a queue [A (content 1), B (content 2)] and new progress
                // A' for content 1 become [B, A']. The newest entry goes last.
                val lProgressFilter = ProgressFilter(userProgressDataModel, 1)
                val replaceInPending = ForwardingFunction(17, lProgressFilter)
                val updatedPending = lSingle.map(replaceInPending)
                // SyncStep arity 10 stores the rewritten list back into the pending-progress
                // cache.
                val lSyncStep = SyncStep(repository, 10)
                val forwardingFunction = ForwardingFunction(26, lSyncStep)
                val flatMapCompletable = updatedPending.flatMapCompletable(forwardingFunction)
                fw.a.g(saveProgress, gCompletable, flatMapCompletable).h(GlobalLambda(repository, 1))
            }
        }
}
