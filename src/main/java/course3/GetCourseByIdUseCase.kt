/*
 * Loads a single course by id as a one-shot value and maps it in two stages, first with
 * CoursePlaybackStringMapper1 and then with CourseResultMapper.
 */
package course3

import courseresults.CourseResultMapper
import courses.CoursePlaybackStringMapper1
import app.functions4.CourseRepository
import app.threading.ThreadExecutor
import reactive.SingleValue
import app.scheduling.SchedulerProvider
import singlefunctions.SingleFunctionAdapter
import singleops.MappedValue
import app.util.optional.UseCase

class GetCourseByIdUseCase(
    @JvmField val courseRepository: CourseRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread, 5) {

    override fun buildSingleValue(params: Any): SingleValue {
        val id = params as String
        val courseRepository = this.courseRepository
        // The id is wrapped in a one-element list because loadCourses takes a list of ids; both
        // mapping stages below run only on what this load emits.
        val courses = courseRepository.courseSource.loadCourses(listOf(id))
        val playbackMapper = CoursePlaybackStringMapper1(courseRepository, 3)
        val playbackAdapter = SingleFunctionAdapter(25, playbackMapper)
        val mapped = MappedValue(courses, playbackAdapter, 1)
        val resultMapper = CourseResultMapper(2)
        val resultAdapter = SingleFunctionAdapter(27, resultMapper)
        return MappedValue(mapped, resultAdapter, 1)
    }
}
