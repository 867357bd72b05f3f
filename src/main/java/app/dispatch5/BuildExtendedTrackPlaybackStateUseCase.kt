/*
 * Builds an ExtendedPlaybackState for one course by combining the course lookup with the
 * connectivity flag, then running the mapped course through the timer builder and the playback
 * mapper. createSingle is the UseCase entry point and forwards to buildPlaybackState, which
 * UpdateIxriDorSettingsUseCase also calls directly. A failed course lookup becomes Empty instead
 * of an error, so courseDomainMapper receives a null course.
 */
package app.dispatch5

import app.course.usecase.CourseParams
import app.course.usecase.GetCourseByIdUseCase
import app.mapping6.CourseViewModelMapper
import app.mapping6.CoursePlaybackMapper
import app.network.NetworkManager
import app.playback6.TimerBuilderSet
import app.rx.single.Single
import app.scheduling.SchedulerProvider
import app.scheduling.ThreadExecutor
import app.util.optional.Empty
import app.util.optional.UseCase

class BuildExtendedTrackPlaybackStateUseCase(
    private val getCourseByIdUseCase: GetCourseByIdUseCase,
    private val courseDomainMapper: CourseViewModelMapper,
    private val extendedPracticeBuilder: TimerBuilderSet,
    private val trackDomainMapper: CoursePlaybackMapper,
    private val networkManager: NetworkManager,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<ExtendedPlaybackParams?, ExtendedPlaybackState>(threadExecutor, postExecutionThread) {

    override fun createSingle(param: ExtendedPlaybackParams?): Single<ExtendedPlaybackState> {
        // Callers must pass non-null params; a null param throws NullPointerException before any
        // Single is built.
        return buildPlaybackState(param!!)
    }


    /**
     * Zip emits only after both sources succeed; only the course lookup has an error fallback, so
     * an error from isConnectedMaybe fails the whole Single.
     */
    fun buildPlaybackState(params: ExtendedPlaybackParams): Single<ExtendedPlaybackState> =
        Single.zip(
            getCourseByIdUseCase.buildCourseById(
                CourseParams(
                    params.courseId,
                    courseCodeToBypassBuyModal = null
                )
            ).onErrorReturnItem(Empty),
            networkManager.isConnectedMaybe(),
            ::Pair
        ).map { (courseOptional, isConnected) ->
            val course = courseDomainMapper.map(courseOptional.getOrNull())
            // The same params go to both the builder and the mapper, so durations and bell choices
            // reach each step unchanged.
            val practice = extendedPracticeBuilder.build(course, params)
            trackDomainMapper.map(practice, isConnected, params)
        }

}
