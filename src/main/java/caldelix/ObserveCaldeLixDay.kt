/*
 * Streams the course the pack should show, and recomputes it whenever the last force-unlocked part
 * setting changes.
 */
package caldelix

import app.category.PackModel
import course2.CourseModel
import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.time.InstantDateUtils
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

class ObserveCaldeLixDay(
    val getCaldeLixDayUseCase: GetCaldeLixDayUseCase,
    val localSettingsRepository: LocalSettingsRepository,
    val dateTimeHelper: InstantDateUtils,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<PackModel, CourseModel?>(
    threadExecutor, postExecutionThread
) {

    override fun createFlowable(params: PackModel): Flowable<CourseModel?> {
        return observeCourseDay(params)
    }

    fun observeCourseDay(params: PackModel): Flowable<CourseModel?> {
        // distinctUntilChanged skips repeated equal values. switchMap drops the previous day
        // lookup when a new value arrives, so only the lookup for the latest value stays active.
        return localSettingsRepository.lastForceUnlockedICPartCache.observe().distinctUntilChanged()
            .switchMap {
                getCaldeLixDayUseCase.getCourseDay(params.getNextCourse(it))
            }
    }

}
