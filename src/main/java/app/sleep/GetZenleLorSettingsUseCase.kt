/*
 * Saves the given ZenleLor settings model by passing it to the repository's commit; the returned
 * Completable finishes when that write finishes, and the base UseCase receives the executor and
 * scheduler.
 */
package app.sleep

import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Completable
import app.scheduling.SchedulerProvider
import app.sleep.model.ZenleLorSettingsModel
import app.zenlelor.ZenleLorRepository
import app.util.optional.UseCase

class GetZenleLorSettingsUseCase(
    private val sleepTalkRepository: ZenleLorRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<ZenleLorSettingsModel, Unit>(threadExecutor, postExecutionThread) {
    override fun createCompletable(params: ZenleLorSettingsModel): Completable {
        return sleepTalkRepository.commit(params)
    }
}
