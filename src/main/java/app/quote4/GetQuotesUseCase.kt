/*
 * Exposes the repository's quote stream as a parameterless Flowable use case; it adds no
 * transformation, so each emission of getQuotes reaches subscribers as it is.
 */
package app.quote4

import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Flowable
import app.quote3.QuoteRepository
import app.scheduling.SchedulerProvider
import app.util.optional.Optional
import app.util.optional.UseCase

class GetQuotesUseCase(
    private val quoteRepository: QuoteRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Optional<*>>(threadExecutor, postExecutionThread, 2) {
    override fun createFlowable(params: Void?): Flowable<Optional<*>> {
        return quoteRepository.getQuotes()
    }
}
