/*
 * Turns the settings stream into a Boolean stream that is true whenever a settings value arrives.
 */
package app.sleep

import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Flowable
import app.scheduling.SchedulerProvider

class GetZenleLorSettingsUseCase2(
    private val getZenleLorSettingsUseCase: ObserveZenleLorSettingsUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Boolean>(threadExecutor, postExecutionThread) {
    /**
     * Emits one Boolean per settings item and follows the source's timing and errors.
     */
    override fun createFlowable(params: Void?): Flowable<Boolean> {
        return getZenleLorSettingsUseCase.createFlowable(null)
            .map { settings -> settings != null }
    }
}
