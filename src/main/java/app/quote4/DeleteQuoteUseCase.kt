/*
 * Runs quote deletion as a one-shot use case on the shared UseCase base, and passes the
 * repository's Single through unchanged.
 */
package app.quote4

import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Single
import app.quote3.QuoteRepository
import app.scheduling.SchedulerProvider
import app.util.optional.Optional
import app.util.optional.UseCase

class DeleteQuoteUseCase(
    private val quoteRepository: QuoteRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<String, Optional<*>>(threadExecutor, postExecutionThread, 5) {
    override fun createSingle(params: String): Single<Optional<*>> {
        // A blank or whitespace-only id such as " " deletes nothing and requests a quote instead.
        return if (params.isBlank()) {
            quoteRepository.requestQuote()
        } else {
            quoteRepository.backgroundDeleteQuote(params)
        }
    }
}
