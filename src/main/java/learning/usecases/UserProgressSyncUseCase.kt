/*
 * Observes the unsynchronized user-progress cache and maps each emission through a SyncStep
 * wrapped in ForwardingFunction. It then turns the result into a Completable through a
 * LambdaDispatcher built with the given model and this use case.
 */
package learning.usecases

import app.lambdas.LambdaDispatcher
import app.lambdas3.SyncStep
import app.lambdas3.UserProgressRepository
import app.playback.history2.CallbackAdapter
import app.scheduling.SchedulerProvider
import app.serialization.UserProgressModel
import app.util.optional.Empty
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import reminders.options.ForwardingFunction

class UserProgressSyncUseCase(
    val userRepository: UserProgressRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<UserProgressModel, Nothing>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: UserProgressModel): io.reactivex.rxjava3.core.Completable {
        val unsynchronized = userRepository.unsynchronizedUserProgressCache.observe()
        val mapped: io.reactivex.rxjava3.core.Flowable<*> = unsynchronized.map(ForwardingFunction(20, SyncStep(userRepository, 9)))
        val first = mapped.s(Empty.INSTANCE)
        // params reach the completion work only through LambdaDispatcher, and no other line in
        // this method reads them.
        return first.flatMapCompletable(CallbackAdapter(9, LambdaDispatcher(26, params, this)))
    }
}
