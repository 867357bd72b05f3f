/*
 * Watches the user data stream and reduces it to the subscribed flag, so that observers are told
 * only when that flag changes.
 */
package app.usecase2

import app.threading.ThreadExecutor
import app.lambdas3.UserProgressRepository
import io.reactivex.rxjava3.core.Flowable
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class UserPreferenceChangeUseCase(
    private val userRepository: UserProgressRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any?>(threadExecutor, postExecutionThread, 2) {

    /**
     * Emits whether the user is subscribed whenever user data changes.
     */
    override fun createFlowable(input: Void?): Flowable<Boolean> {
        // distinctUntilChanged drops repeats in a row, so user updates giving true, true, false
        // emit only true, then false.
        return userRepository.observeUserData()
            .map { it.isSubscribed }
            .distinctUntilChanged()
    }
}
