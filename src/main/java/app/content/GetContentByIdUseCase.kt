/*
 * Loads content for an id in two steps. It first classifies the id with ContentTypeFromIdUseCase,
 * then streams from the source that owns that type: playlist courses, packs, full courses, or the
 * partial course observer shared by dailies, moments and clips. Emissions are typed Any, so
 * consumers must check which kind of object arrives.
 */
package app.content

import app.content2.PackContentRepository
import app.course.usecase.CourseParams
import app.course.usecase.GetCourseByIdUseCase
import app.course.usecases.ObserveCourseUseCase
import app.profile4.ObservePlaylistCoursesUseCase
import app.scheduling.SchedulerProvider
import app.util.optional.Empty
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable
import app.threading.ThreadExecutor

class GetContentByIdUseCase(
    val contentRepository: PackContentRepository,
    val getContentTypeFromIdUseCase: ContentTypeFromIdUseCase,
    val getPlaylistByIdUseCase: ObservePlaylistCoursesUseCase,
    val getCourseByIdUseCase: GetCourseByIdUseCase,
    val getPartialCourseByIdUseCase: ObserveCourseUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
): UseCase<String, Any>(threadExecutor, postExecutionThread, 3) {

    override fun createFlowable(params: String): Flowable<Any> {
        return buildObservable(params)
    }

    fun buildObservable(params: String): Flowable<Any> {
        val contentTypeFromId = getContentTypeFromIdUseCase.resolveContentType(params).toFlowable()

        // The type Single emits at most once, so switchMap subscribes to a single source stream
        // and keeps it for the life of the subscription.
        return contentTypeFromId.switchMap {
            when(it.getOrNull()) {
                ContentType.Playlist -> getPlaylistByIdUseCase.createFlowable(params)
                ContentType.Pack -> contentRepository.observePack(params)
                // The course is requested with only the id, passing null as the second
                // CourseParams argument.
                ContentType.Course -> getCourseByIdUseCase.createFlowable(CourseParams(params, null))
                ContentType.Daily, ContentType.Moment, ContentType.Clip ->
                    getPartialCourseByIdUseCase.createFlowable(params)
                // Unrecognised prefixes emit one Empty value instead of failing the stream.
                null -> Flowable.just(Empty)
            }

        }
    }
}
