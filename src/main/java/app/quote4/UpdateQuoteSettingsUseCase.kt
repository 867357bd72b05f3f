package app.quote4

import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Completable
import quotedata.QuoteRepository
import app.quotes.QuotesSettingsModel
import app.scheduling.SchedulerProvider
import time.Clock
import app.util.optional.UseCase
import app.lambdas3.UserProgressRepository

class UpdateQuoteSettingsUseCase(
    private val userRepository: UserProgressRepository,
    private val quoteRepository: QuoteRepository,
    private val setQuotesNotificationPermissionStatusUseCase: SetRemoteNotificationUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<QuotesSettingsModel, Void?>(threadExecutor, postExecutionThread, 1) {
    override fun createCompletable(params: QuotesSettingsModel): Completable {
        // Captured once when the completable is built, so the stored date is the build time, not
        // the time the last step runs.
        val currenttime = Clock.now()
        // Steps run in order and stop at the first failure, so later steps only run after the
        // period is saved.
        return quoteRepository
            .selectQuotesNotificationsPeriod(params)
            .andThen(
                Completable.defer {
                    // Deferred so the permission update is built only after the period step has
                    // completed.
                    setQuotesNotificationPermissionStatusUseCase.createCompletable(
                        params.quotesNotificationsAllowed
                    )
                }
            )
            .andThen(Completable.defer { userRepository.acceptQuotesForDeveloper() })
            .andThen(Completable.defer { userRepository.setQuotesUpdatedDate(currenttime) })
    }
}
