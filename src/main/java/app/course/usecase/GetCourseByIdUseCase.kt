/*
 * Turns a CourseParams into a live stream of the stored course, wrapped as Success when one is
 * found and Empty otherwise. createFlowable only delegates to buildCourseById, and
 * CourseExistsUseCase calls createFlowable directly. The packId decides between a pack-scoped and
 * an id-only repository query.
 */
package app.course.usecase

import app.functions4.CourseDataStore as CourseRepository
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable
import app.util.optional.Success
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import course2.CourseTimerIds

class GetCourseByIdUseCase(
    val courseRepository: CourseRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<CourseParams, Optional2<*>>(threadExecutor, postExecutionThread, 3) {

    override fun createFlowable(params: CourseParams): Flowable<Optional2<*>> {
        return buildCourseById(params)
    }

    fun buildCourseById(params: CourseParams): io.reactivex.rxjava3.core.Flowable<Optional2<*>> {
        val courseId = params.courseId
        val packId = params.packId
        // Timer ids never reach the repository; they emit one Empty and complete.
        val source: Flowable<Optional2<*>> = if (CourseTimerIds.isTimerId(courseId)) {
            Flowable.just(Empty)
        }
        else {
            val repository = courseRepository
            val courses = if (packId.isNullOrEmpty()) repository.observeCourseById(courseId) else repository.observeCourseByPack(packId, courseId)
            // Only the first element of each emitted list is kept, and an empty list becomes
            // Empty.
            courses.map { found -> found.firstOrNull()?.let { Success(it) } ?: Empty }
        }
        // Consecutive results that compare equal are dropped, so repeated repository emissions of
        // the same course reach subscribers once.
        return source.distinctUntilChanged()
    }
}
