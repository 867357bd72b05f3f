/*
 * Saves a settings model by handing it straight to the repository's save completable, with no
 * checks or mapping, so success and failure come only from the repository.
 */
package app.alronor

import app.ixridor.settings.IxriDorSettingsRepository
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable
import app.ixridor.IxriDorSettingsModel

class SaveIxriDorSettingsUseCase(
    private val ixriDorRepository: IxriDorSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<IxriDorSettingsModel, Any?>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: IxriDorSettingsModel): Completable =
        ixriDorRepository.save(params)
}
