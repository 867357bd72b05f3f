/*
 * Refreshes the FAQs as a Completable: it fetches from the repository's data store, maps each
 * result with FaqMappingFunction over the same repository, and finally ignoreElement drops the
 * value so only completion or error reaches callers.
 */
package app.faq

import app.scheduling.SchedulerProvider
import app.screens.LambdaDispatcher
import app.startup.tasks.FunctionWrapper
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import faq.repository.DelegatingFunctionAdapter
import faq.repository.FaqMappingFunction
import faq.repository.FaqRepository
import io.reactivex.Completable

class RefreshFaqsUseCase constructor(
    private val faqRepository: FaqRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any?>(
    threadExecutor = threadExecutor,
    postExecutionThread = postExecutionThread,
    1
) {
    /**
     * The params are unused; the Completable comes entirely from refreshFaqs, which can also be
     * called directly.
     */
    override fun createCompletable(params: Void?) = refreshFaqs()

    // Maps the stored FAQs, skips unchanged results and completes once they are handled.
    fun refreshFaqs(): Completable {
        return faqRepository.faqDataStore.fetchFaqs()
            .map(DelegatingFunctionAdapter(FaqMappingFunction(faqRepository, 1), 1))
            .distinctUntilChanged()
            .J(FunctionWrapper(LambdaDispatcher(9, this), 24))
            .t()
            .ignoreElement()
    }
}
