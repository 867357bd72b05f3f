/*
 * Exposes the FAQ repository's observed FAQs as this use case's Flowable, taking no parameters;
 * scheduling is left to the executor and scheduler handed to the UseCase base.
 */
package app.faq

import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import faq.repository.FaqRepository

class FetchFaqsUseCase constructor(
    private val faqRepository: FaqRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any?>(
    threadExecutor = threadExecutor,
    postExecutionThread = postExecutionThread,
    2
) {
    override fun createFlowable(params: Void?) = faqRepository.observeFaqs()
}
