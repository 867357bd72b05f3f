/*
 * View model for the quote dialog. Its one override returns the injected QuoteDialogEventProcessor
 * as the EventProcessor. The image loader, mapper, analytics manager and use cases are held as
 * private constructor properties, but no code in this class uses them.
 */
package app.quote.dialog

import app.agenda.UpdateUserType
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.imageloader2.QuoteImageLoader
import app.quote4.DeleteQuoteUseCase
import app.quote4.QuoteDateChangeUseCase
import eventprocessing.QuoteDialogEventProcessor
import app.mapper.Mapper
import quoteanalytics.AnalyticsManager

class QuoteDialogViewModel(
    private val eventProcessor: QuoteDialogEventProcessor,
    private val backgroundQuoteImageCreator: QuoteImageLoader,
    private val domainMapper: Mapper<Any, Any>,
    private val analyticsManager: AnalyticsManager,
    private val getQuoteById: DeleteQuoteUseCase,
    private val getTodaysQuoteUseCase: QuoteDateChangeUseCase,
    private val setGalleVanProgressUseCase: UpdateUserType
) : BaseViewModel() {
    override fun getEventProcessor(): EventProcessor = eventProcessor
}
