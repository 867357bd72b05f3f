/*
 * Refreshes the stored quotes, then records the given date on the user; the date is written only
 * after the save completes.
 */
package app.quote4

import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.quote3.QuoteRepository
import app.scheduling.SchedulerProvider
import kotlinx.datetime.Instant
import app.util.optional.UseCase
import app.lambdas3.UserProgressRepository

class RefreshQuotesUseCase(
    private val quoteRepository: QuoteRepository,
    private val userRepository: UserProgressRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Instant?, Void?>(threadExecutor, postExecutionThread, 1) {
    override fun createCompletable(params: Instant?): Completable {
        return refreshQuotes(params)
    }

    /**
     * NotificationRefreshUseCase calls this directly with the current time; a null date is passed
     * to updateQuotesDate unchanged.
     */
    fun refreshQuotes(date: Instant?): Completable {
        return quoteRepository.fetchAndSaveQuotes()
            .andThen(Single.fromCallable { userRepository.getUser() })
            .flatMapCompletable { user -> userRepository.updateQuotesDate(user, date) }
    }
}
