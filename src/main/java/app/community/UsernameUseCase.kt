/*
 * Renames the user in one Single: it waits for the repository's first value, writes the new name,
 * then emits Success, and maps any error to Failure.
 */
package app.community

import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Single
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.lambdas3.UserProgressRepository

class UsernameUseCase(
    private val userRepository: UserProgressRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<String, Result>(threadExecutor, postExecutionThread, 5) {

    override fun createSingle(params: String): Single<Result> {
        val username = params
        // The fetched value is not used; if get() completes without emitting, firstOrError signals
        // an error, so no update is attempted and a Failure follows.
        val update = userRepository
            .get()
            .firstOrError()
            .flatMapCompletable { userRepository.updateUserName(username) }
        // Any error along the way ends up as a Failure instead of an error signal.
        return update
            .andThen(Single.fromSupplier<Result> { Success })
            .onErrorResumeNext { error -> Single.just(Failure(error.message.orEmpty())) }
    }
}
