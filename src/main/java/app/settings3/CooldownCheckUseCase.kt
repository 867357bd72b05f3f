package app.settings3

import app.threading.ThreadExecutor
import lambdas.UseCaseLambdas
import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.time.InstantDateUtils
import app.util.optional.UseCase

/**
 * Emits a single Boolean built from the stored preferences, with cooldownDays and dateTimeHelper
 * reachable from the check lambda.
 */
class CooldownCheckUseCase(
    val localSettingsRepository: LocalSettingsRepository,
    val dateTimeHelper: InstantDateUtils,
    val cooldownDays: CooldownDays,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Unit?, Boolean>(threadExecutor, postExecutionThread, 4) {

    override fun createSingle(params: Unit?): io.reactivex.rxjava3.core.Single<*> {
        val settings = localSettingsRepository.observeDistinctMyListPreferences().t()
        // The check lambda holds this use case, which gives it access to the repository, date
        // helper and cooldown length.
        val check = UseCaseLambdas(24, this)
        // Discriminator 0 makes the adapter cast the result to Boolean.
        val mapper = LambdaAdapter(check, 0)
        return settings.map(mapper)
    }

}
