/*
 * Exposes a Completable whose work on the local database is done by a BackgroundTaskCallable and
 * is deferred until subscription.
 */
package app.onboarding

import database.LocalDatabase
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import app.quote.BackgroundTaskCallable
import app.scheduling.SchedulerProvider

internal class ResetAnalyticsUseCase(
    private val analyticsRepository: LocalDatabase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any?>(threadExecutor, postExecutionThread, 1) {
    override fun buildCompletable(params: Void?): io.reactivex.rxjava3.core.Completable = reset()

    fun reset(): io.reactivex.rxjava3.core.Completable {
        // defer creates the callable and calls it only on subscription, so each subscriber runs
        // the work again. The cast throws ClassCastException if call() returns anything but a
        // CompletableSource.
        return io.reactivex.rxjava3.core.Completable.defer { BackgroundTaskCallable(23, analyticsRepository).call() as io.reactivex.rxjava3.core.CompletableSource }
    }
}
