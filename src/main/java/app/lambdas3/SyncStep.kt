/*
 * Holds the steps of the progress, recently played and user-state sync chains, and each instance
 * runs the step selected by arity. Arities 0 and 8 upload the head of the pending progress or
 * recently played queue, then remove it from the cached queue through ProgressFilter or
 * RecentlyPlayedFilter. They then call repository.syncPendingProgress or syncPendingRecentlyPlayed
 * again through SyncTask. Arities 1 and 12 store the shrunk queue, or, when it is empty, cancel
 * scheduled work and remove the stored queue. The remaining arities cache lists, map optionals,
 * load user state, or bump the courses-finished counter.
 */
package app.lambdas3

import app.callables.UserCallable
import app.datastore.HistorySuspendBlock
import reminders.options.ForwardingFunction
import app.history.PlaybackHistoryCallable
import app.mode.AddRecentlyPlayedDataModel
import app.mode.UserProgressDataModel
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Sync steps of [UserProgressRepository]; [arity] selects which step this instance runs.
 */
class SyncStep(val repository: UserProgressRepository, val arity: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (arity) {
            0 -> {
                // Uploads the first pending progress entry, removes it from the queue and goes on with the rest
                val pendingItems = input as List<UserProgressDataModel>
                // Entries are taken from the front one at a time. An empty list ends the recursion
                // with an already completed Completable.
                val item = pendingItems.firstOrNull()
                if (item != null) {
                    val upload = repository.uploadProgress(item)
                    val pending = repository.pendingProgressCache.observe().t()
                    // The arity 0 filter drops only an entry equal to item. An entry that is not
                    // equal to item stays queued for the next round, even if it has the same
                    // contentId.
                    val lProgressFilter = ProgressFilter(item, 0)
                    val removeItem = ForwardingFunction(3, lProgressFilter)
                    val remaining = pending.map(removeItem)
                    val lSyncStep = SyncStep(repository, 1)
                    val forwardingFunction = ForwardingFunction(4, lSyncStep)
                    val flatMapCompletable = remaining.flatMapCompletable(forwardingFunction)
                    val uploaded = upload.d(flatMapCompletable)
                    // The next round is deferred, so repository.syncPendingProgress is called only
                    // when this upload and queue rewrite have finished, not while the chain is
                    // being built.
                    val next = SyncTask(repository, 0)
                    uploaded.andThen(io.reactivex.rxjava3.core.Completable.defer { next.call() as io.reactivex.rxjava3.core.CompletableSource })
                } else {
                    io.reactivex.rxjava3.core.Completable.complete()
                }
            }

            1 -> {
                val pendingItems = input as List<UserProgressDataModel>
                // An empty queue means nothing is left to sync. The scheduled work is cancelled
                // and the stored queue is removed instead of being saved as an empty list.
                if (pendingItems.isEmpty()) {
                    repository.workScheduler.cancelWork()
                    repository.pendingProgressCache.store.remove()
                } else {
                    repository.pendingProgressCache.add(pendingItems)
                }
            }

            2 -> {
                val user = input as User
                // The analytics id is cached first. UserCallable arity 19 is deferred, so it is
                // built only after that add completes.
                val cacheAnalyticsId = repository.analyticsIdentifierCache.add(user.analyticsId)
                val userCallable = UserCallable(19, repository, user)
                val userSingle = io.reactivex.rxjava3.core.Single.defer(userCallable)
                cacheAnalyticsId.andThen(userSingle)
            }

            3 -> {
                input as User
                val historyStore = repository.playbackHistoryDataStore
                // Variant 0 wraps HistorySuspendBlock in a coroutine call, and other variants
                // defer PlaybackHistoryCallable 5. In either case SyncTask arity 2 loads the user
                // state only after the history task completes.
                val historyTask: io.reactivex.rxjava3.core.Completable = when (historyStore.variant) {
                    0 -> eh.a.b0(EmptyCoroutineContext, HistorySuspendBlock(historyStore, null, 0))
                    else -> io.reactivex.rxjava3.core.Completable.defer(PlaybackHistoryCallable(5, historyStore)).p(io.reactivex.rxjava3.schedulers.Schedulers.io())
                }
                val lcallable = SyncTask(repository, 2)
                historyTask.andThen(io.reactivex.rxjava3.core.Flowable.defer { lcallable.call() as org.reactivestreams.Publisher<*> })
            }

            4 -> {
                val pendingItems = input as List<AddRecentlyPlayedDataModel>
                repository.pendingRecentlyPlayedCache.add(pendingItems)
            }

            // Arities 5, 6, 7 and 11 share one body: each maps the incoming optional with
            // repository.optionalMapper.
            5 -> repository.optionalMapper.map(input as Optional2<*>)

            6 -> repository.optionalMapper.map(input as Optional2<*>)

            7 -> repository.optionalMapper.map(input as Optional2<*>)

            8 -> {
                // Uploads the first pending recently played entry, removes it from the queue and goes on with the rest
                val pendingItems = input as List<AddRecentlyPlayedDataModel>
                val item = pendingItems.firstOrNull()
                if (item != null) {
                    val upload = repository.userApi.addRecentlyPlayed(item)
                    val pending = repository.pendingRecentlyPlayedCache.observe().t()
                    // As in arity 0, only an entry equal to the uploaded item is dropped. SyncTask
                    // arity 3 then syncs whatever is left.
                    val lRecentlyPlayedFilter = RecentlyPlayedFilter(item, 1)
                    val removeItem = ForwardingFunction(25, lRecentlyPlayedFilter)
                    val remaining = pending.map(removeItem)
                    val lSyncStep = SyncStep(repository, 12)
                    val forwardingFunction = ForwardingFunction(27, lSyncStep)
                    val flatMapCompletable = remaining.flatMapCompletable(forwardingFunction)
                    val uploaded = upload.d(flatMapCompletable)
                    val next = SyncTask(repository, 3)
                    uploaded.andThen(io.reactivex.rxjava3.core.Completable.defer { next.call() as io.reactivex.rxjava3.core.CompletableSource })
                } else {
                    io.reactivex.rxjava3.core.Completable.complete()
                }
            }

            9 -> {
                val op = input as Optional2<*>
                // Only a Success whose value mapBack turns into a non-null model gives Success. An
                // empty input and a null mapping both give Empty.
                if (op is Success<*>) {
                    val runningProgramPackage = repository.userProgressDataMapper.mapBack(op.get())
                    if (runningProgramPackage != null) {
                        return Success(runningProgramPackage)
                    }
                }
                Empty
            }

            10 -> {
                // Unlike arity 1, there is no empty check here. The list from ProgressSaveTask
                // always holds at least the new entry, because its filter appends that entry.
                val pendingItems = input as List<UserProgressDataModel>
                repository.pendingProgressCache.add(pendingItems)
            }

            11 -> repository.optionalMapper.map(input as Optional2<*>)

            12 -> {
                val pendingItems = input as List<AddRecentlyPlayedDataModel>
                if (pendingItems.isEmpty()) {
                    repository.workScheduler.cancelWork()
                    repository.pendingRecentlyPlayedCache.store.remove()
                } else {
                    repository.pendingRecentlyPlayedCache.add(pendingItems)
                }
            }

            else -> {
                // Every arity above 12 ends up here. A missing counter counts as 0, so the first
                // finished course stores 1, and a stored 4 becomes 5.
                val coursesFinishedCounterOp = input as Optional2<*>
                val count = coursesFinishedCounterOp.orNull() as Int?
                repository.coursesFinishedCounterCache.add((count ?: 0) + 1)
            }
        }
    }
}
