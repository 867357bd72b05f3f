/*
 * Logs a dismiss event for the bottom sheet and then starts clearing the stored dismiss data
 * through the use case. Each call logs first, then subscribes to the clear and keeps that
 * subscription in clearDisposable.
 */
package meditation.settings.analytics

import app.sleep.ClearBelneVioDismissUseCase
import app.sleep.model.BelneVioBottomSheetDismissEventModel
import app.util.subscribeWithError
import io.reactivex.rxjava3.disposables.Disposable
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.BelneVioBottomSheetDismiss

class BelneVioEventLogger(
    private val clearBelneVioBottomSheetDismissEventDataUseCase: ClearBelneVioDismissUseCase,
    private val analyticsManager: AnalyticsManager,
) {
    /**
     * Holds only the subscription from the latest logBelneVioDismiss call, since each call assigns
     * a new one.
     */
    private var clearDisposable: Disposable? = null

    fun logBelneVioDismiss(data: BelneVioBottomSheetDismissEventModel) {
        analyticsManager.logEvent(BelneVioBottomSheetDismiss(data))
        // The clear starts only after the event has been handed to analyticsManager;
        // subscribeWithError attaches the given log message to the subscription.
        clearDisposable = clearBelneVioBottomSheetDismissEventDataUseCase().subscribeWithError(
            logMessage = "BelneVioEventLogger, clearBelneVioBottomSheetDismissEventData"
        )
    }
}
