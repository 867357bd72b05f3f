package app.quote4

import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Completable
import quotedata.QuoteRepository
import app.scheduling.SchedulerProvider
import time.Clock
import app.util.optional.Optional
import app.util.optional.UseCase

class NotificationRefreshUseCase(
    private val quoteRepository: QuoteRepository,
    private val forceUpdateQuotesUseCase: RefreshQuotesUseCase,
    private val notificationRefreshPeriodInDays: RefreshPeriodDays,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Void?>(threadExecutor, postExecutionThread, 1) {
    override fun createCompletable(param: Void?): Completable {
        // Only the first value is checked; an empty stream counts as Empty, so no refresh happens.
        return quoteRepository.observe()
            .first(Optional.Empty)
            .flatMapCompletable { current ->
                // Force a refresh once the configured period has passed
                if (current is Optional.Success<*> && notificationRefreshPeriodInDays.hasElapsedSince(current)) {
                    // Goes through refreshQuotes, so the user's quotes date is set to now.
                    forceUpdateQuotesUseCase.refreshQuotes(Clock.now())
                } else {
                    Completable.complete()
                }
            }
    }
}
