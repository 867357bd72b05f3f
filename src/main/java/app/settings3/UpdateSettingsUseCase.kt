package app.settings3

import app.threading.ThreadExecutor
import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import switches.SwitchLambda
import app.util.optional.UseCase

/**
 * Applies the given query to the stored preferences as a single completable.
 */
class UpdateSettingsUseCase(
    val localSettingsRepository: LocalSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<UserQuery, Unit>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: UserQuery): io.reactivex.rxjava3.core.Completable {
        val settings = localSettingsRepository
            .observeDistinctMyListPreferences()
            .t()
        // The lambda captures both the query and this use case, so the update can reach the
        // repository.
        val update = SwitchLambda(5, params, this)
        // Discriminator 1 requires the lambda to return a completable-type value.
        val mapper = LambdaAdapter(update, 1)
        return settings.flatMapCompletable(mapper)
    }
}
