package app.billing

import billingclient.SubscriptionPlanPurchase

/**
 * Carries the purchase that caused this state change.
 */
data class PurchasedState(val purchase: SubscriptionPlanPurchase) : BillingState() {
    override fun toString(): String = "Purchased(purchase=$purchase)"
}
