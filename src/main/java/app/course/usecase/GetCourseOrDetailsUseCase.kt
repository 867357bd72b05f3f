/*
 * Streams a course for a course id and optional pack id, turning the first stored item into a
 * model through ItemDataMapper and wrapping it as Success, or Empty when there is none. Unlike
 * GetCourseByIdUseCase, it has no timer-id check, it treats an empty packId as a pack query, and
 * it does not drop repeated results.
 */
package app.course.usecase

import app.functions4.CourseDataStore
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.Success
import data.mapper.item.ItemDataMapper

class GetCourseOrDetailsUseCase(
    val courseRepository: CourseDataStore,
    private val courseMapper: ItemDataMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<CourseOrPackParams, Optional2<*>>(threadExecutor, postExecutionThread, 3) {

    override fun createFlowable(params: CourseOrPackParams): Flowable<Optional2<*>> {
        return buildCourse(params)
    }

    /** The stored course as it changes, Empty when the store holds none under that id (a timer's, say). */
    fun buildCourse(params: CourseOrPackParams): Flowable<Optional2<*>> {
        val courseId = params.courseId
        val packId = params.packId
        val repository = courseRepository
        val courses = if (packId != null) repository.observeCourseByPack(packId, courseId) else repository.observeCourseById(courseId)
        // The mapper runs on every emission that has an item, and any items after the first are
        // ignored.
        return courses.map { found -> found.firstOrNull()?.let { Success(courseMapper.toModel(it)) } ?: Empty }
    }
}
