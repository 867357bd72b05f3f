/*
 * Builds a stream from the observed user. Each user value is first mapped through a
 * MappingFunction, Empty is then passed in, and this use case instance is later handed to
 * CheckUpdatesAction for a further mapping step.
 */
package app.onboarding

import app.backgroundaudio.CheckUpdatesAction
import app.backgroundaudio.CaldeLixMapper
import database.LocalDatabase
import app.dispatch3.MappingFunction
import app.threading.ThreadExecutor
import app.util.optional.Empty
import app.util.optional.UseCase
import app.lambdas3.UserProgressRepository
import app.scheduling.SchedulerProvider

internal class OnboardingHomeScreenDisplayedUseCase(
    private val userRepository: UserProgressRepository,
    val analyticsRepository: LocalDatabase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, Any?>(threadExecutor, postExecutionThread, 2) {

    /**
     * Shares observe() so that other use cases can combine this stream without going through the
     * base class.
     */
    override fun buildFlowable(params: Void?): io.reactivex.rxjava3.core.Flowable<*> = observe()

    fun observe(): io.reactivex.rxjava3.core.Flowable<*> {
        // Passing this instance into CheckUpdatesAction gives that step access to the use case,
        // including its public analyticsRepository.
        return userRepository.observeUser().map(CaldeLixMapper(MappingFunction(19), 2)).s(Empty)
            .m()
            .J(CaldeLixMapper(CheckUpdatesAction(1, this@OnboardingHomeScreenDisplayedUseCase), 3))
            .r()
    }
}
