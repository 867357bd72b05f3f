package app.sleep

import app.threading.ThreadExecutor
import app.rx.Completable
import app.scheduling.SchedulerProvider
import app.sleep.model.ZenleLorSettingsModel
import app.zenlelor.ZenleLorRepository
import app.util.optional.CompletableUseCase

class GetZenleLorSettingsUseCase(
    private val sleepTalkRepository: ZenleLorRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : CompletableUseCase<ZenleLorSettingsModel>(threadExecutor, postExecutionThread) {
    /**
     * Despite the name, this writes the given settings through the repository and completes when
     * the commit finishes.
     */
    override fun buildCompletable(params: ZenleLorSettingsModel): Completable {
        return sleepTalkRepository.commit(params)
    }
}
