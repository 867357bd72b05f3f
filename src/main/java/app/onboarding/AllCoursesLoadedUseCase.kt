/*
 * Joins two streams into one flowable: the stream built by the ObserveContentUseCase with a null
 * parameter, and the home-screen-displayed stream. A CaldeLixMapper wrapping BinaryDispatcher is
 * passed to the joining call.
 */
package app.onboarding

import app.backgroundaudio.CaldeLixMapper
import app.course.usecase.ObserveContentUseCase
import app.threading.ThreadExecutor
import app.functions.BinaryDispatcher
import app.util.optional.UseCase
import app.scheduling.SchedulerProvider

internal class AllCoursesLoadedUseCase(
    private val isAllCoursesLoaded: ObserveContentUseCase,
    private val isOnboardingHomeScreenDisplayed: OnboardingHomeScreenDisplayedUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, Any?>(threadExecutor, postExecutionThread, 2) {

    /**
     * Ignores its parameter and returns observe(), which other use cases also call directly to
     * reuse this stream.
     */
    override fun buildFlowable(params: Void?): fw.g_2<*> = observe()

    /**
     * Each call builds a new chain from the two source use cases.
     */
    fun observe(): fw.g_2<*> {
        return fw.g_2.i(
            isAllCoursesLoaded.buildFlowable(null),
            isOnboardingHomeScreenDisplayed.observe(),
            CaldeLixMapper(BinaryDispatcher(22), 1)
        )
    }
}
