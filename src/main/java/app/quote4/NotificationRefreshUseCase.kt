/*
 * Decides once per run whether quotes need a forced refresh. It reads one value from the
 * repository, and if that value holds an Instant older than the configured period, it delegates to
 * RefreshQuotesUseCase.refreshQuotes with the current time.
 */
package app.quote4

import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Completable
import app.quote3.QuoteRepository
import app.scheduling.SchedulerProvider
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import app.util.optional.Empty
import app.util.optional.Success
import app.util.optional.UseCase

class NotificationRefreshUseCase(
    private val quoteRepository: QuoteRepository,
    private val forceUpdateQuotesUseCase: RefreshQuotesUseCase,
    private val notificationRefreshPeriodInDays: RefreshPeriodDays,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Void?>(threadExecutor, postExecutionThread, 1) {
    override fun createCompletable(param: Void?): Completable {
        return quoteRepository.observe()
            .first(Empty)
            .flatMapCompletable { current ->
                // Force a refresh once the configured period has passed
                if (current is Success<*> && notificationRefreshPeriodInDays.hasElapsedSince(current.value as Instant)) {
                    forceUpdateQuotesUseCase.refreshQuotes(Clock.System.now())
                } else {
                    // Empty, a non-Success value, or a date still inside the period completes at
                    // once.
                    Completable.complete()
                }
            }
    }
}
