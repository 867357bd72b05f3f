/*
 * Wraps a SwitchingCallable, built from 20, the user-progress repository and the given string, in
 * a deferred Completable.
 */
package learning.usecases

import app.lambdas3.UserProgressRepository
import app.scheduling.SchedulerProvider
import app.subscription.data.SwitchingCallable
import app.util.optional.UseCase
import app.threading.ThreadExecutor

class ContentRemovalUseCase(
        private val userRepository: UserProgressRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: SchedulerProvider) : UseCase<String, Nothing>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: String): io.reactivex.rxjava3.core.Completable {
        // defer builds and calls the SwitchingCallable anew on each subscription, so nothing
        // reaches the repository before then.
        return io.reactivex.rxjava3.core.Completable.defer { SwitchingCallable(20, userRepository, params).call() as io.reactivex.rxjava3.core.CompletableSource }
    }
}
