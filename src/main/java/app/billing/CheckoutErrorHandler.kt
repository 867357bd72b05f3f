/*
 * Runs one of two analytics side effects in the checkout chain. One logs a failed checkout and
 * passes the error on. The other tracks a finished purchase. Both constructors take the same
 * values, and only their parameter order decides the kind.
 */
package app.billing

import billinganalytics.PurchaseFlowSource

import optional.OptionalValue

import org.quasania.presentation.analytics.CheckoutSource

import io.reactivex.rxjava3.core.Completable

/**
 * Kind 0 reports a failed checkout, kind 1 tracks a completed purchase.
 */
class CheckoutErrorHandler : Function1<Any?, Any?> {
    val kind: Int
    val manager: BillingManager2
    val countryCode: String
    val source: CheckoutSource
    val isTrial: Boolean

    constructor(manager: BillingManager2, countryCode: String, source: CheckoutSource, isTrial: Boolean) {
        kind = 0
        this.manager = manager
        this.countryCode = countryCode
        this.source = source
        this.isTrial = isTrial
    }

    constructor(manager: BillingManager2, countryCode: String, isTrial: Boolean, source: CheckoutSource) {
        kind = 1
        this.manager = manager
        this.countryCode = countryCode
        this.isTrial = isTrial
        this.source = source
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // The message is logged, or an empty string when it is null. An error Completable is
            // then returned, so the failure still propagates.
            val error = p1 as Throwable
            val message = error.message
            manager.analyticsManager.log(message ?: "", PurchaseFlowSource, countryCode, source, isTrial)

            Completable.error(error)
        }
        else -> {
            // The argument is an OptionalValue. When it is empty nothing is tracked, and Unit is
            // returned either way.
            val purchaseResult = (p1 as OptionalValue).orNull() as PurchaseResult?

            if (purchaseResult != null) {
                manager.analyticsManager.track(purchaseResult, countryCode, isTrial, source)
            }
            Unit
        }
    }
}
