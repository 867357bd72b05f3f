/*
 * Reacts to a sync check of a user's progress, with the mode chosen by constructor argument order.
 * Built with the repository first (arity 0), it takes a Boolean. True is passed on as a one-item
 * Flowable. False starts a chain that clears the stored user name, drops cached progress for this
 * user's content, increments the courses-finished counter, saves the progress with
 * ProgressSaveTask arity 1, and ends with a SyncCheckLambda Flowable. Built with the user first
 * (arity 1), it is the step that chain uses to drop cached progress.
 */
package app.lambdas3

import reminders.options.ForwardingFunction
import app.mode.UserProgressDataModel
import app.serialization.UserProgressModel
import app.util.optional.Optional2
import app.worker.SyncCheckLambda

class SyncCheckStep : (Any?) -> Any? {
    val arity: Int
    val user: UserProgressModel
    val repository: UserProgressRepository

    /**
     * Putting the user first gives arity 1, the cache-clearing step that reads an optional
     * progress entry.
     */
    constructor(user: UserProgressModel, repository: UserProgressRepository) {
        arity = 1
        this.user = user
        this.repository = repository
    }

    /**
     * Putting the repository first gives arity 0, the entry point that reads a Boolean.
     */
    constructor(repository: UserProgressRepository, user: UserProgressModel) {
        arity = 0
        this.repository = repository
        this.user = user
    }

    override fun invoke(input: Any?): Any? =
        when (arity) {
            0 -> {
                val isSynchronised = input as Boolean
                if (isSynchronised) {
                    io.reactivex.rxjava3.core.Flowable.just(isSynchronised)
                } else {
                    // Clears the cached name and matching progress, counts the finished course and saves the progress
                    val clearNames = repository.userNameCache.store.remove()
                    val ldataStoreOperator = SyncTask(repository, 5)
                    // Single.defer postpones reading the progress cache (SyncTask arity 5) until
                    // subscription. Because andThen subscribes only after clearNames completes,
                    // the read happens after the name is removed.
                    val progressOp = io.reactivex.rxjava3.core.Single.defer { ldataStoreOperator.call() as io.reactivex.rxjava3.core.SingleSource<*> }
                    val lSingle = clearNames.andThen(progressOp)
                    val lCompletable = SyncCheckStep(user, repository)
                    val forwardingFunction = ForwardingFunction(28, lCompletable)
                    val flatMapCompletable = lSingle.flatMapCompletable(forwardingFunction)
                    val syncTask2 = SyncTask(repository, 6)
                    // SyncTask arity 6 reads the courses-finished counter, and SyncStep arity 13
                    // stores it plus one. An empty counter becomes 1.
                    val counterOp = io.reactivex.rxjava3.core.Single.defer { syncTask2.call() as io.reactivex.rxjava3.core.SingleSource<*> }
                    val cwrapper = flatMapCompletable.andThen(counterOp)
                    val lSyncStep = SyncStep(repository, 13)
                    val forwardingFunction2 = ForwardingFunction(29, lSyncStep)
                    val flatMapCompletable2 = cwrapper.flatMapCompletable(forwardingFunction2)
                    val lProgressSaveTask = ProgressSaveTask(repository, user, 1)
                    val andThen = flatMapCompletable2.andThen(io.reactivex.rxjava3.core.Completable.defer { lProgressSaveTask.call() as io.reactivex.rxjava3.core.CompletableSource })
                    val lSyncCheckLambda = SyncCheckLambda(user, 1)
                    andThen.andThen(io.reactivex.rxjava3.core.Flowable.defer(lSyncCheckLambda))
                }
            }

            else -> {
                val progressModelOp = input as Optional2<*>
                val p = progressModelOp.orNull() as UserProgressDataModel?
                if (p?.contentId == user.contentId) {
                    repository.userProgressCache.store.remove()
                } else {
                    io.reactivex.rxjava3.core.Completable.complete()
                }
            }
        }
}
