/*
 * Produces the current user's courses without taking parameters, by passing the course list of
 * each user data value to the course repository's observer.
 */
package app.course.download

import app.functions4.CourseRepository
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.lambdas3.UserProgressRepository
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

class ObserveUserCoursesUseCase(
    postExecutionThread: SchedulerProvider,
    private val courseRepository: CourseRepository,
    threadExecutor: ThreadExecutor,
    private val userRepository: UserProgressRepository
) : UseCase<Void?, List<Course>>(threadExecutor, postExecutionThread, 2) {

    public override fun createFlowable(params: Void?): g_2<List<Course>> {
        // The courses observed are keyed by data.courses() from the user progress repository, so a
        // new user data value determines which courses are requested.
        return userRepository.observeUserData()
            .r()
            .J { data -> courseRepository.observeCourses(data.courses()) }
            .r()
    }
}
