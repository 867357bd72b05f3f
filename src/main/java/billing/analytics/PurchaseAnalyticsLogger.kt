/*
 * Wraps a BillingManagerLogger and passes on checkout, purchase, purchase-result and screen-view
 * events to it, with their arguments unchanged and in the same order. Restore results are the one
 * exception: they go only to the AnalyticsManager as a PurchaseRestorePurchaseResult event.
 */
package billing.analytics

import checkout.BillingManagerLogger
import checkout.CheckoutScreen
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.PurchaseRestorePurchaseResult
import org.quasania.presentation.analytics.CheckoutSource
import app.activity2.PurchaseStatus
import app.billing.PurchaseModel

/**
 * A decorator for BillingManagerLogger that adds analytics manager capabilities
 */
class PurchaseAnalyticsLogger(
    val billingManagerLogger: BillingManagerLogger,
    val analyticsManager: AnalyticsManager
) : BillingManagerLogger {

    override fun logPurchaseResult(
        description: String,
        status: PurchaseStatus,
        subscriptionOption: String,
        source: CheckoutSource,
        device: Boolean
    ) {
        billingManagerLogger.logPurchaseResult(description, status, subscriptionOption, source, device)
    }

    override fun logCheckoutStarted(
        subscriptionOption: String,
        purchase: Long,
        countryCode: String,
        query: String,
        email: String,
        showFreeTrial: Boolean,
        source: CheckoutSource
    ) {
        // The email and query values are forwarded as given; this class neither checks nor alters
        // them.
        billingManagerLogger.logCheckoutStarted(subscriptionOption, purchase, countryCode, query, email, showFreeTrial, source)
    }

    override fun logPurchase(
        purchaseModel: PurchaseModel,
        countryCode: String,
        screen: Boolean,
        source: CheckoutSource
    ) {
        billingManagerLogger.logPurchase(purchaseModel, countryCode, screen, source)
    }

    /**
     * The wrapped logger's logRestoreResult is never called here, so any restore logging it does
     * is skipped for calls made through this decorator.
     */
    override fun logRestoreResult(didRestore: Boolean) {
        analyticsManager.logEvent(PurchaseRestorePurchaseResult(didRestore))
    }

    override fun logScreenViewed(
        source: CheckoutSource,
        subscriptionOption: String,
        screen: CheckoutScreen,
        shouldShowFreeTrial: Boolean
    ) {
        billingManagerLogger.logScreenViewed(source, subscriptionOption, screen, shouldShowFreeTrial)
    }
}
