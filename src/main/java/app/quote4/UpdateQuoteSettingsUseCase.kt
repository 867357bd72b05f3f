package app.quote4

import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Completable
import app.quote3.QuoteRepository
import app.quotes.QuotesSettingsModel
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class UpdateQuoteSettingsUseCase(
    private val quoteRepository: QuoteRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<QuotesSettingsModel, Void?>(threadExecutor, postExecutionThread, 1) {
    override fun createCompletable(params: QuotesSettingsModel): Completable {
        // Another version's steps (the remote notification permission of SetRemoteNotificationUseCase,
        // over a NotificationPresenter in no file, and the user's quote dates, whose server calls the
        // tree lacks) are not taken: the period is sent and stored.
        return quoteRepository.selectQuotesNotificationsPeriod(params)
    }
}
