/*
 * Wraps repository calls in Callables so callers can defer them with Rx defer, with arity picking
 * the call. Arities 0 and 3 re-enter the pending progress and recently played syncs. Arity 2 loads
 * user state and arity 4 loads playback history. Arity 5 reads the progress cache, and any other
 * value reads the courses-finished counter.
 */
package app.lambdas3

import org.quasania.android.cache.workmanager.user.AddRecentlyPlayedWorker
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * Deferred calls of [UserProgressRepository]; [arity] selects which one this instance runs.
 */
class SyncTask(val repository: UserProgressRepository, val arity: Int) : Callable<Any?> {
    override fun call(): Any? =
        when (arity) {
            0 -> repository.syncPendingProgress()
            1 -> {
                val scheduler = repository.workScheduler
                val request = dd.z_2(AddRecentlyPlayedWorker::class.java).f(scheduler.constraints)
                    .e(dd.a.EXPONENTIAL, 10L, TimeUnit.SECONDS)
                    .a("UpdateUserStatsTag")
                    .b()
                scheduler.workManager.d("UpdateUserStatsTag", dd.n_2.APPEND_OR_REPLACE, request)
                // The worker request is only queued here. The returned Completable is already
                // complete, so the caller never waits on the AddRecentlyPlayedWorker itself.
                io.reactivex.rxjava3.core.Completable.complete()
            }

            2 -> repository.loadUserState()
            3 -> repository.syncPendingRecentlyPlayed()
            4 -> repository.playbackHistoryDataStore.load()
            5 -> repository.userProgressCache.observe().t()
            else -> repository.coursesFinishedCounterCache.observe().t()
        }
}
