/*
 * Gathers three inputs for the course in ContentProgress: the course itself or Empty, the first
 * backup course and the current connectivity. It zips them into a Triple and maps it through a
 * ConnectionCallable of kind 5. Because map is used, the callable's return value is emitted as is
 * rather than subscribed to.
 */
package app.dispatch5

import app.course.download.ObserveUserCoursesUseCase
import app.course.usecase.CourseParams
import app.course.usecase.GetCourseByIdUseCase
import app.library2.FunctionWrapper
import app.mapping6.CourseViewModelMapper
import app.mapping6.CoursePlaybackMapper
import app.network.AndroidNetworkManager
import app.network.NetworkManager
import app.scheduling.SchedulerProvider
import app.course.download.ConnectionCallable
import app.threading.ThreadExecutor
import app.util.optional.Empty
import app.util.optional.UseCase
import io.reactivex.Single

class SearchIndex(
    val getCourseByIdUseCase: GetCourseByIdUseCase,
    val getBackupZenmeTroUseCase: ObserveUserCoursesUseCase,
    val courseDomainMapper: CourseViewModelMapper,
    val trackDomainMapper: CoursePlaybackMapper,
    val networkManager: NetworkManager,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<ContentProgress, Any?>(threadExecutor, postExecutionThread) {

    override fun createSingle(params: ContentProgress): Single<Any?> {
        val courseParams = CourseParams(params.courseId, null)
        // Only the course lookup is softened to Empty; an error or empty stream from the backup
        // source still fails the whole zip.
        val intent = getCourseByIdUseCase.buildCourseById(courseParams).onErrorReturnItem(Empty)
        val intent2 = getBackupZenmeTroUseCase.buildObservable(null).firstOrError()
        val intent3 = (networkManager as AndroidNetworkManager).connectivity.first(false)
        val accessToken = Single.zip(
            intent, intent2, intent3, ::Triple
        )
        val bufferSize = ConnectionCallable(5, this, params)
        val avoidPiiInSessionExceptions = accessToken.map(
            FunctionWrapper(bufferSize, 4)
        )
        return avoidPiiInSessionExceptions
    }
}
