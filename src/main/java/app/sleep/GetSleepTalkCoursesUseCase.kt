/*
 * Emits the sleep talk courses only after content reports that it is fully loaded. The first true
 * from ObserveContentUseCase starts the course stream, which then goes on emitting repository
 * updates.
 */
package app.sleep

import app.course.usecase.ObserveContentUseCase
import course2.CourseModel as Course
import app.util.optional.Optional2
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Flowable
import app.scheduling.SchedulerProvider
import app.zenlelor.ZenleLorRepository

class GetSleepTalkCoursesUseCase(
    private val sleepTalkRepository: ZenleLorRepository,
    private val isAllCoursesLoaded: ObserveContentUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Optional2<List<Course>>>(threadExecutor, postExecutionThread) {
	/**
	 * Load signals after the first true are ignored. If the load stream ends without any true,
	 * firstOrError makes the result fail.
	 */
	override fun createFlowable(params: Void?): Flowable<Optional2<List<Course>>> =
        // Waits for the first "all courses loaded" signal before switching to the sleep talk courses
        isAllCoursesLoaded.createFlowable(null)
            .filter { isLoaded -> isLoaded }
            .firstOrError()
            .toFlowable()
            .switchMap { sleepTalkRepository.observeSleepTalkCourses() }
}
