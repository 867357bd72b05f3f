package app.settings3

import adapters.FunctionAdapter
import app.threading.ThreadExecutor
import lambdas.UseCaseLambdas
import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

/**
 * Clears the stored settings; takes no parameters and completes without a value once the stored
 * preferences have been handled.
 */
class ClearSettingsUseCase(
    val localSettingsRepository: LocalSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, Unit>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: Void?): io.reactivex.rxjava3.core.Completable {
        // Reads the preferences stream, and the completable waits on the result of this call.
        val settings = localSettingsRepository.observeDistinctMyListPreferences().t()
        val onSettings = UseCaseLambdas(23, this)
        val mapper = FunctionAdapter(29, onSettings)
        return settings.flatMapCompletable(mapper)
    }
}
