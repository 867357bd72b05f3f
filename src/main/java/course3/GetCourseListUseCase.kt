package course3

import app.functions4.CourseRepository
import app.threading.ThreadExecutor
import app.fitness2.LambdaAdapter
import reactive.SingleValue
import app.scheduling.SchedulerProvider
import shared.MergedFunction
import singleops.MappedValue
import app.util.optional.UseCase

class GetCourseListUseCase(
    @JvmField val courseRepository: CourseRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread, 5) {

    override fun buildSingleValue(params: Any): SingleValue {
        @Suppress("UNCHECKED_CAST")
        val ids = params as List<String>
        // Uses the same repository lookup as GetCoursesByIdsUseCase but adds a mapping step over
        // the result.
        val courses = courseRepository.getCoursesByIds(ids)
        val mapper = MergedFunction(19)
        val adapter = LambdaAdapter(9, mapper)
        // Each emitted course list is transformed by the merged mapper before it reaches
        // subscribers.
        return MappedValue(courses, adapter, 1)
    }
}
