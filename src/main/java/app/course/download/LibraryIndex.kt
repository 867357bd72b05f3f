/*
 * Derives the daily course to show from PlaybackController's daily Optional. Each value goes
 * through PlayerContext branch 0, which either keeps today's course or takes the course-list path.
 * Consecutive results that CollectionItem(1, 0) judges equal are dropped.
 */
package app.course.download

import app.daily.DailyCourseState
import app.functions4.CourseRepository
import app.player2.FunctionAdapter
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.Optional
import app.util.optional.UseCase
class LibraryIndex(
    val courseRepository: CourseRepository,
    val getOrUpdateDailyUseCase: PlaybackController,
    val playbackThresholdInSeconds: PackDataStore,
    val randomDailyManager: DailyCourseState,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Boolean?, Optional>(threadExecutor, postExecutionThread, 2) {
    override fun createFlowable(param: Boolean?): io.reactivex.rxjava3.core.Flowable {
        val daily = getOrUpdateDailyUseCase.createFlowable(null)
        // param reaches PlayerContext as flag; only true disables keeping a barely started,
        // unfinished daily, so null behaves like false.
        val switched = daily.J(FunctionAdapter(PlayerContext(param, this, 0), 19))
        return switched.distinctUntilChanged(FunctionAdapter(CollectionItem(1, 0), 20))
    }
}
