/*
 * Keeps a current quote available across date changes. Each date-change signal switches to the
 * repository's current-quote stream. Each quote from that stream is either passed on as a Success
 * or replaced by a newly requested quote.
 */
package app.quote4

import app.course.download.ObserveTimeDateChangesUseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Flowable
import app.quote3.QuoteRepository
import app.scheduling.SchedulerProvider
import app.util.optional.Optional
import app.util.optional.Success
import app.util.optional.UseCase

class QuoteDateChangeUseCase(
    private val isDateChangedUseCase: ObserveTimeDateChangesUseCase,
    private val quoteRepository: QuoteRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Optional<*>>(threadExecutor, postExecutionThread, 2) {
    override fun createFlowable(param: Void?): Flowable<Optional<*>> {
        return isDateChangedUseCase.observeTimeDateChanges()
            .switchMap { quoteRepository.observeCurrent() }
            .switchMap { quote ->
                // Request a new quote whenever there is no current one
                if (quote is Success<*>) {
                    Flowable.just<Optional<*>>(quote)
                } else {
                    quoteRepository.requestQuote().toFlowable()
                }
            }
    }
}
