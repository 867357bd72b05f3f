/*
 * Decides which daily course LibraryIndex emits. Branch 0 keeps today's course when playback is at
 * most 30 seconds, the course is unfinished and flag is not true, running a repository task first.
 * Otherwise it watches all courses and hands each result to branch 1. Branch 1 repeats the same
 * check; when that fails, it either reads the manager's result relay while a sync is already
 * running or starts a new selection sync.
 */
package app.course.download

import app.action2.SwitchFunction
import app.auth.state.DelegatingCallbackAdapter
import app.daily.DailyCourseFlow
import app.daily.FunctionAdapter
import app.functions4.ProgressFunctionWrapper
import app.functions4.ProgressMapper
import app.interruption.RunnableAction
import app.player2.FunctionAdapter as PlayerFunctionAdapter
import app.tasks.RepositoryTask
import app.util.optional.Optional
import app.values.ValueSupplier
import app.wrappers.SingleFunctionWrapper
import course2.CourseModel
import java.util.concurrent.TimeUnit

class PlayerContext(
    val flag: Boolean?,
    val owner: LibraryIndex,
    val branch: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (branch) {
            0 -> {
                val repository = owner.courseRepository
                val todayDaily = value as Optional
                // getOrNull gives null for an empty Optional, which skips the shortcut; a present
                // value that is not a CourseModel throws ClassCastException.
                val course = todayDaily.getOrNull() as CourseModel?
                if (course != null) {
                    // toSeconds truncates: 30_999 ms gives 30 and qualifies, while 31_000 ms gives
                    // 31 and does not.
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(course.playbackPositionInMillis)
                    // 30 is the playback threshold in seconds
                    if (seconds <= 30 && !course.isFinished && flag != true) {
                        // defer creates RepositoryTask's work only on subscription, and andThen
                        // subscribes to the ValueSupplier flowable only after that Completable
                        // completes.
                        val deferred = io.reactivex.rxjava3.core.Completable.defer(RepositoryTask(15, repository, null))
                        val supplier = io.reactivex.rxjava3.core.Flowable.defer(ValueSupplier(todayDaily, 5))
                        return deferred.andThen(supplier)
                    }
                }
                val courses = repository.allCourses.observe()
                val switched = courses.J(DelegatingCallbackAdapter(26, ProgressMapper(repository, 0)))
                // Each value from the course-list path re-enters this class as branch 1, with the
                // same flag and owner.
                return switched.J(PlayerFunctionAdapter(PlayerContext(flag, owner, 1), 21))
            }
            else -> {
                val daily = value as Optional
                val course = daily.getOrNull() as CourseModel?
                if (course != null) {
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(course.playbackPositionInMillis)
                    // 30 is the playback threshold in seconds
                    if (seconds <= 30 && !course.isFinished && flag != true) {
                        return io.reactivex.rxjava3.core.Flowable.just(daily)
                    }
                }
                val manager = owner.randomDailyManager
                val result: io.reactivex.rxjava3.core.Flowable
                // If syncRunning is already true, another sync is in progress, so this call reads
                // the manager's result relay instead of starting a second one; otherwise
                // compareAndSet sets the flag to true and this call builds the sync.
                if (!manager.syncRunning.compareAndSet(false, true)) {
                    val relay = manager.resultRelay
                    result = pw.x_2(1, relay, null).m()
                } else {
                    val repository = manager.repository
                    val courses = repository.courseDataStore.observeAll()
                    val mapped = courses.map(ProgressFunctionWrapper(SwitchFunction(3), 7))
                    val withProgress = mapped.map(ProgressFunctionWrapper(ProgressMapper(repository, 11), 18))
                    val selected = withProgress.map(SingleFunctionWrapper(DailyCourseFlow(manager, 0), 29))
                    val flattened = uw.e_2(selected, FunctionAdapter(0, DailyCourseFlow(manager, 1)), 0)
                    val observed = flattened.doOnSuccess(FunctionAdapter(1, DailyCourseFlow(manager, 2)))
                    result = pw.x_2(4, observed, RunnableAction(2, manager)).m()
                }
                return result
            }
        }
    }
}
