/*
 * Reports whether sleep talk content exists: it reads one value from the repository stream and
 * maps a present response to Available and an absent one to NoContent.
 */
package app.sleep

import domain.None
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Single
import app.scheduling.SchedulerProvider
import app.zenlelor.ZenleLorRepository

class GetSleepTalkStatusUseCase(
    private val sleepTalkRepository: ZenleLorRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, ZenleLorStatus>(threadExecutor, postExecutionThread) {
    /**
     * If the stream ends with no item, first(None) supplies the empty default, which gives
     * NoContent.
     */
    override fun createSingle(params: Void?): Single<ZenleLorStatus> = sleepTalkRepository
        .observeZenleLor()
        .first(None)
        .map { zenleLorResponseOptional ->
            if (zenleLorResponseOptional.toNullable() != null) ZenleLorStatus.Available
            else ZenleLorStatus.NoContent
        }
}
