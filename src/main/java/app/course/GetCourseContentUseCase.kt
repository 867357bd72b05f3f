/*
 * Loads the content behind an id as a stream of CourseBase values, choosing the loader by content
 * kind. A Course kind is fetched by id and wrapped in a SingleCourseSelection, and a Clip kind
 * goes to the partial-course observer. When no kind is given, the kind is first looked up from the
 * id, and the same choice is then made on the result.
 */
package app.course

import app.content.ContentTypeFromIdUseCase
import app.course.usecase.CourseParams
import app.course.usecase.GetCourseByIdUseCase
import app.course.usecases.ObserveCourseUseCase
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class GetCourseContentUseCase(
        private val getCourseById: GetCourseByIdUseCase,
        private val getPartialCourseById: ObserveCourseUseCase,
        private val getContentTypeFromId: ContentTypeFromIdUseCase,

        threadExecutor: ThreadExecutor,
        postExecutionThread: SchedulerProvider

) : UseCase<ContentParams, CourseBase>(threadExecutor, postExecutionThread, 3) {

    override fun createFlowable(params: ContentParams): io.reactivex.rxjava3.core.Flowable<out CourseBase> {

        val id = params.id
        val type = params.type

        // The branches cover both kinds plus null. A new ContentKind value needs a branch here and
        // in the nested when below.
        return when (type) {
            ContentKind.Course -> getCourseById.flowable(CourseParams(id, null)).map { result ->
                SingleCourseSelection(course = result.course)
            }
            ContentKind.Clip -> getPartialCourseById.flowable(id)
            null -> {
                // Resolve the content type first, then load the matching content
                getContentTypeFromId.execute(id).m()
                .J { resolvedType ->
                    when (resolvedType) {
                        ContentKind.Course -> getCourseById.flowable(CourseParams(params.id, null)).map { result ->
                            SingleCourseSelection(result.course)
                        }
                        ContentKind.Clip -> getPartialCourseById.flowable(params.id)
                    }
                }
            }
        }
    }
}
