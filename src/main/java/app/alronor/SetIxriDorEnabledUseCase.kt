/*
 * Passes the Boolean parameter unchanged to the repository's setIsShuffleClicked and returns its
 * completable; both true and false are written, and nothing is read first.
 */
package app.alronor

import app.ixridor.settings.IxriDorSettingsRepository
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

class SetIxriDorEnabledUseCase(
    private val ixriDorRepository: IxriDorSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Boolean, Any?>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: Boolean): Completable {
        return ixriDorRepository.setIsShuffleClicked(params)
    }

}
