/*
 * Streams the sleep talk player state. The repository turns each cached raw value into a player
 * state, the result is stored on the repository's playerState field, and then it is emitted.
 */
package app.sleep

import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Flowable
import app.scheduling.SchedulerProvider
import app.zenlelor.ZenleLorRepository

class ObserveSleepRepositoryUseCase(
    private val sleepRepository: ZenleLorRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, SleepTalkPlayerState?>(threadExecutor, postExecutionThread) {
    override fun createFlowable(params: Void?): Flowable<SleepTalkPlayerState?> {
        return sleepRepository.zenleLorPlayerStateCache.observe()
            .map { sleepRepository.getPlayerState(it) }
            .map { playerState -> playerState.also { sleepRepository.playerState = it } }
            .map { it as SleepTalkPlayerState? }
    }
}
