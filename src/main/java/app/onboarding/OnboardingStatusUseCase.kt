/*
 * Combines four streams into one flowable: the home-screen-displayed stream, the
 * AllCoursesLoadedUseCase stream, a latest-values join of courses, progress and mapped course
 * store data, and the user state. A CaldeLixMapper wrapping ResultCombiner is passed to the
 * combining call.
 */
package app.onboarding

import actions.ResultCombiner
import app.backgroundaudio.CaldeLixMapper
import app.ui.compose6.ComposeSlotRenderer
import app.functions4.CourseRepository
import app.functions4.ProgressFunctionWrapper
import app.threading.ThreadExecutor
import app.action2.SwitchFunction
import app.util.optional.UseCase
import app.lambdas3.UserProgressRepository
import app.scheduling.SchedulerProvider

internal class OnboardingStatusUseCase(
    private val isOnboardingHomeScreenDisplayed: OnboardingHomeScreenDisplayedUseCase,
    private val isDeferredOnboarding: AllCoursesLoadedUseCase,
    private val courseRepository: CourseRepository,
    private val userRepository: UserProgressRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any?>(threadExecutor, postExecutionThread, 2) {

    /**
     * Each call invokes observe() on both use cases and the repositories again, so every build
     * holds its own chain.
     */
    override fun buildFlowable(params: Void?): io.reactivex.rxjava3.core.Flowable<*> {
        // Read once per build and used as the source of both the courses and the progress streams.
        val course = courseRepository.dataStore
        // Flowable.combineLatest first emits only after courses, progress and the mapped store
        // stream have each emitted at least once, then emits again whenever any of them changes.
        return fw.g_2.g(
            isOnboardingHomeScreenDisplayed.observe(),
            isDeferredOnboarding.observe(),
            io.reactivex.rxjava3.core.Flowable.combineLatest(
                course.observeCourses(),
                course.observeProgress(),
                courseRepository.store.observe().map(ProgressFunctionWrapper(SwitchFunction(4), 2)).r(),
                ProgressFunctionWrapper(ComposeSlotRenderer(10), 25)
            ),
            userRepository.observeUserState(),
            CaldeLixMapper(ResultCombiner(1), 4)
        ).r()
    }
}
