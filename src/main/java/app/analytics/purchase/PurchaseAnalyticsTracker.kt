/*
 * Implements BillingManagerLogger by turning each billing callback into one analytics event object
 * and passing it to the injected AnalyticsManager. On the way, internal status and screen types
 * are translated into the analytics library's own enums. Prices come either from the caller or
 * from a PurchaseModel's product details, and no state is kept between calls.
 */
package app.analytics.purchase

import app.billing.PurchaseModel
import app.checkout.BillingManagerLogger
import app.checkout.CheckoutScreen
import app.checkout.PurchaseFlowCode
import app.checkout.PurchaseFlowSource
import app.activity2.PurchaseStatus
import app.pricing.priceOf
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.PurchaseScreen
import org.quasania.android.analytics.events.PurchaseCompleted
import org.quasania.android.analytics.events.PurchaseInitiateCheckout
import org.quasania.android.analytics.events.PurchaseRestorePurchaseResult
import org.quasania.android.analytics.events.PurchaseUncompleted
import org.quasania.presentation.analytics.CheckoutSource

class PurchaseAnalyticsTracker(
    private val analyticsManager: AnalyticsManager,
) : BillingManagerLogger {
    override fun logUncompletedPurchase(
        description: String,
        status: PurchaseStatus,
        subscriptionOption: String,
        source: CheckoutSource,
        isFreeTrial: Boolean,
    ) {
        // The when over status is used as an expression, so it must cover every PurchaseStatus
        // case. A new case stops this compiling until it is given a PaymentStatus.
        analyticsManager.logEvent(
            PurchaseUncompleted(
                checkoutErrorText = description,
                paymentStatus = when (status) {
                    PurchaseFlowCode -> {
                        PurchaseUncompleted.PaymentStatus.Other
                    }

                    PurchaseFlowSource -> {
                        PurchaseUncompleted.PaymentStatus.Cancelled
                    }
                },
                subscriptionOption = subscriptionOption,
                checkoutSource = source,
                isFreeTrial = isFreeTrial
            )
        )
    }

    override fun logCompletedPurchase(
        subscriptionOption: String,
        subscriptionValue: Long,
        countryCode: String,
        query: String,
        email: String,
        trialEnabled: Boolean,
        source: CheckoutSource,
    ) {
        // Currency is fixed as USD here, and value and email are passed through as given.
        // logCompletedPurchaseFromModel instead reads currency and price from the product details
        // and sends an empty email.
        analyticsManager.logEvent(
            PurchaseCompleted(
                subscriptionOption = subscriptionOption,
                country = countryCode,
                currency = "USD",
                subscriptionValue = subscriptionValue,
                email = email,
                checkoutSource = source,
                isFreeTrial = trialEnabled,
                query = query
            )
        )
    }

    /**
     * Requires priceOf() to return a price and the purchase to carry an orderId. If either is
     * null, the !! operators throw NullPointerException before any event is logged.
     */
    override fun logCompletedPurchaseFromModel(
        purchaseModel: PurchaseModel,
        countryCode: String,
        isFreeTrial: Boolean,
        source: CheckoutSource,
    ) {
        val purchase = purchaseModel.purchase
        val productDetails = purchaseModel.productDetails
        // Integer division truncates, so 4,990,000 micros becomes 499 and 4,999,999 micros also
        // becomes 499.
        analyticsManager.logEvent(
            PurchaseCompleted(
                subscriptionOption = productDetails.productId,
                country = countryCode,
                currency = productDetails.priceOf()!!.priceCurrencyCode,
                // Price in micros reduced to hundredths of the currency unit
                subscriptionValue = productDetails.priceOf()!!.priceAmountMicros / 10000,
                email = "",
                checkoutSource = source,
                isFreeTrial = isFreeTrial,
                orderId = purchase.orderId!!,
            )
        )
    }

    override fun logRestorePurchaseResult(success: Boolean) {
        // Unlike the other methods here, this event goes through logEventAsynchronously rather
        // than logEvent.
        analyticsManager.logEventAsynchronously(
            PurchaseRestorePurchaseResult(
                success = true,
            )
        )
    }

    override fun logInitiateCheckout(
        source: CheckoutSource,
        subscriptionOption: String,
        screen: CheckoutScreen,
        isFreeTrial: Boolean,
    ) {
        // The screen mapping is one-to-one and exhaustive, so adding a CheckoutScreen value
        // requires a matching PurchaseScreen branch before this compiles.
        analyticsManager.logEvent(
            PurchaseInitiateCheckout(
                checkoutSource = source,
                subscriptionOption = subscriptionOption,
                checkoutScreen = when (screen) {
                    CheckoutScreen.Main -> PurchaseScreen.MAIN
                    CheckoutScreen.MoreOptions -> PurchaseScreen.MORE_OPTIONS
                    CheckoutScreen.RoadBlock -> PurchaseScreen.ROAD_BLOCK
                    CheckoutScreen.Offer -> PurchaseScreen.OFFER
                },
                isFreeTrial = isFreeTrial
            )
        )
    }
}
