/*
 * Produces a single result from the local database's preferences by mapping the observed
 * preferences stream through a CallbackAdapter.
 */
package app.onboarding

import database.LocalDatabase
import app.threading.ThreadExecutor
import factories.Composer
import app.intro4.CallbackAdapter
import app.util.optional.UseCase
import app.scheduling.SchedulerProvider

internal class AnalyticsStateUseCase(
    private val analyticsRepository: LocalDatabase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, Any?>(
    threadExecutor,
    postExecutionThread,
    4
) {

    override fun buildSingle(params: Void?): io.reactivex.rxjava3.core.Single<*> {
        // Declared to return a Single, so the calls after the map must end in one value rather
        // than an open stream.
        return analyticsRepository.preferences.observe().map(CallbackAdapter(28, Composer(28))).r().t()
    }
}
