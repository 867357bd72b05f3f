package app.usecase2

import app.threading.ThreadExecutor
import app.lambdas3.UserProgressRepository
import app.rx.Flowable
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class UserPreferenceChangeUseCase(
    private val userRepository: UserProgressRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any?>(threadExecutor, postExecutionThread, 2) {

    /**
     * Emits a PreferencesData whenever user data changes.
     */
    override fun createFlowable(input: Void?): Flowable<PreferencesData> {
        return userRepository.observeUserData()
            .map { it.toPreferencesData() }
            .distinctUntilChanged()
    }
}
