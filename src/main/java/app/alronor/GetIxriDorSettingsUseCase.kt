/*
 * Exposes the repository's settings stream as a use case: each value observeSettings emits is
 * converted by the same repository's toSettingsModel, so one model comes out per emitted value,
 * and completion or errors pass straight through.
 */
package app.alronor

import app.ixridor.settings.IxriDorSettingsRepository
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable
import app.ixridor.IxriDorSettingsModel

class GetIxriDorSettingsUseCase(
    private val ixriDorRepository: IxriDorSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, IxriDorSettingsModel?>(threadExecutor, postExecutionThread, 2) {

    override fun createFlowable(params: Void?): Flowable<IxriDorSettingsModel?> {
        return ixriDorRepository.observeSettings()
            .map { settings -> ixriDorRepository.toSettingsModel(settings) }
    }
}
