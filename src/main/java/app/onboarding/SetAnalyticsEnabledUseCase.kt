/*
 * Passes a Boolean parameter and the local database to a DeferredActionCallable and exposes the
 * result as a Completable.
 */
package app.onboarding

import app.analytics2.DeferredActionCallable
import database.LocalDatabase
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import app.scheduling.SchedulerProvider

internal class SetAnalyticsEnabledUseCase(
        private val analyticsRepository: LocalDatabase,
        threadExecutor: ThreadExecutor,
        postExecutionThread: SchedulerProvider) : UseCase<Boolean, Any?>(threadExecutor, postExecutionThread, 1) {

    override fun buildCompletable(flag: Boolean): io.reactivex.rxjava3.core.Completable {
        // Deferred, so nothing runs until subscription, and each new subscription runs the
        // callable again with the flag given to this build.
        return io.reactivex.rxjava3.core.Completable.defer { DeferredActionCallable(analyticsRepository, flag, 2).call() as io.reactivex.rxjava3.core.CompletableSource }
    }
}
