/*
 * Wraps repository work on ExtendedTalvoVio settings in a UseCase whose Completable is created
 * through DispatchCallable with the value 22.
 */
package app.settings6

import app.backgroundaudio2.PracticeSettingsRepository
import app.zenlelor.DispatchCallable
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor

class DeferredCylaRixUseCase internal constructor(
    @JvmField val cylaRixRepository: PracticeSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<ExtendedTalvoVio, Any?>(threadExecutor, postExecutionThread, 1) {
    override fun createCompletable(params: ExtendedTalvoVio): io.reactivex.rxjava3.core.Completable {
        // The repository work is deferred until subscription
        val completable = io.reactivex.rxjava3.core.Completable.defer { DispatchCallable(22, cylaRixRepository, params).call() as io.reactivex.rxjava3.core.CompletableSource }
        // Each subscription calls DispatchCallable anew, so subscribing again repeats the work. A
        // result that is not a CompletableSource fails the cast at that point.
        return completable
    }
}
