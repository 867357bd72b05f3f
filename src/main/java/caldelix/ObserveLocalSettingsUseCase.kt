/*
 * Streams the repository's showCaldeLixPartCompleteCache value as an Optional2 of Int, skipping
 * consecutive equal values so subscribers see only changes; the input parameter is ignored.
 */
package caldelix

import app.threading.ThreadExecutor
import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.util.optional.Optional2
import io.reactivex.rxjava3.core.Flowable

class ObserveLocalSettingsUseCase(
    private val localSettingsRepository: LocalSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, Optional2<Int>>(threadExecutor, postExecutionThread, 2) {

    override fun createFlowable(params: Void?): Flowable<Optional2<Int>> =
        localSettingsRepository.showCaldeLixPartCompleteCache
            .observe()
            .distinctUntilChanged()
}
