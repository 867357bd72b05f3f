/*
 * Builds an extended meditation result for one course. It reads the first extended ElveLix
 * settings value and the intro-pack mapping for params.courseId, pairs them, and passes the pair
 * through flatMap to a ConnectionCallable of kind 6. Nothing runs until the returned Single is
 * subscribed.
 */
package app.dispatch5

import caldelix.AddCompletedCourseUseCase
import caldelix.GetIntroPackMappedUseCase
import app.library2.FunctionWrapper
import app.scheduling.SchedulerProvider
import app.course.download.ConnectionCallable
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import app.backgroundaudio4.GetExtendedElveLixUseCase
import io.reactivex.Single

class BuildExtendedCaldeLixMeditationUseCase(
    val getExtendedElveLixUseCase: GetExtendedElveLixUseCase,
    val buildExtendedTrackPlaybackStateUseCase: BuildExtendedTrackPlaybackStateUseCase,
    val getCaldeLixDayCompleteIndexUseCase: GetIntroPackMappedUseCase,
    val setPendingIc3SessionFinishUseCase: AddCompletedCourseUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<CourseSourceParams2, Any?>(threadExecutor, postExecutionThread) {

    override fun createSingle(params: CourseSourceParams2): Single<Any?> {
        // firstOrError keeps only the first emission, and the Single fails with
        // NoSuchElementException if the settings stream completes empty.
        val intent = getExtendedElveLixUseCase.buildObservable(null).firstOrError()
        val intent2 = getCaldeLixDayCompleteIndexUseCase.mapIntroPack(params.courseId)
        val pairFactory = SettingsStatePairFactory.INSTANCE
        // zip waits for both sources, and an error from either one fails the whole result.
        val accessToken = Single.zip(
            intent, intent2, pairFactory
        )
        val bufferSize = ConnectionCallable(6, this, params)
        val avoidPiiInSessionExceptions = accessToken.flatMap(
            FunctionWrapper(bufferSize, 7)
        )
        return avoidPiiInSessionExceptions
    }
}
