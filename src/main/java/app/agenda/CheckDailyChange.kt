package app.agenda

import app.course.download.ObserveTimeDateChangesUseCase
import app.lambdas3.UserProgressRepository
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.Optional
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

/**
 * Re-evaluates the user's session state each time the observed date changes.
 */
class CheckDailyChange(
    private val userRepository: UserProgressRepository,
    private val isDateChangedUseCase: ObserveTimeDateChangesUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Flowable<Boolean>>(threadExecutor, postExecutionThread) {

    /**
     * Each date change cancels the previous session lookup via switchMap, so only the playlist
     * observed for the latest date drives the result.
     */
    override fun createFlowable(params: Void?): Flowable<Boolean> {
        return isDateChangedUseCase.createFlowable(null)
            .switchMap {
                activeSessionUseCase()
            }
            .map {
                // True only when the earliest-updated entry's type is Finished; an empty or absent
                // playlist yields null and maps to false.
                val sessionType = it.getOrNull()?.sessionType
                // if there is no new session, means we have completed all and have no new session to do
                sessionType == SleepSessionType.Finished
            }
    }

    private fun activeSessionUseCase(): Flowable<Optional<ActiveSessionModel>> =
        userRepository.observePlaylist()
            .map { it.getOrNull()?.minByOrNull { it.updated_at }?.toActiveSessionModel() }
            .map { 
                it.toOptional()
             }
}
