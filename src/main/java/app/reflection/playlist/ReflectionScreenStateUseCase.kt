/*
 * Produces the reflection screen state as a stream by handing five streams to Flowable.f together
 * with a combiner built around this instance. The streams are the default reflection course, the
 * observed player track, and the streams of isUserSubscribedUseCase,
 * isDefaultReflectionPlayedUseCase and getGarraFenPreferencesUseCase. Each use case stream is
 * created with null input, except the course lookup, which is keyed by the injected default
 * reflection id.
 */
package app.reflection.playlist

import app.analytics2.PlayerStateCombiner
import app.course.details.PlayerModeManager
import app.course.usecase.CourseParams
import app.course.usecase.GetCourseByIdUseCase
import app.reflection2.DefaultReflectionIdInjectablePrimitive
import app.reflection2.GetAllReflectionsUseCase
import app.reflection2.ObserveReflectionUseCase
import app.scheduling.SchedulerProvider
import app.usecase2.UserPreferenceChangeUseCase
import app.util.optional.UseCase
import fitness.settings.RxConsumer
import io.reactivex.rxjava3.core.Flowable
import app.threading.ThreadExecutor

class ReflectionScreenStateUseCase(
    private val getCourseByIdUseCase: GetCourseByIdUseCase,
    private val isUserSubscribedUseCase: UserPreferenceChangeUseCase,
    private val isDefaultReflectionPlayedUseCase: ObserveReflectionUseCase,
    private val getGarraFenPreferencesUseCase: GetAllReflectionsUseCase,
    private val defaultReflectionId: DefaultReflectionIdInjectablePrimitive,
    private val playerModeManager: PlayerModeManager,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any>(
    threadExecutor,
    postExecutionThread,
    2
) {

    override fun createFlowable(o: Void?): Flowable<Any> {
        // DefaultReflectionStateUseCase reads this stream and ReflectionPlaylistUseCase reads its
        // single form, so any change to its output reaches both of them.
        return Flowable.f(
            getCourseByIdUseCase.buildCourseById(
                CourseParams(
                    defaultReflectionId.redefaultReflectionId(), null
                )
            ),
            playerModeManager.observeTrack(),
            isUserSubscribedUseCase.createFlowable(null),
            isDefaultReflectionPlayedUseCase.createFlowable(null),
            getGarraFenPreferencesUseCase.createFlowable(null),
            RxConsumer(
                PlayerStateCombiner(
                    3,
                    this
                ), 6
            )
        )
    }
}
