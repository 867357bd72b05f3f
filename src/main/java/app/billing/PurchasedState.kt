/*
 * A billing state that holds a completed purchase and prints as Purchased(purchase=...).
 */
package app.billing

import com.android.billingclient.api.Purchase as SubscriptionPlanPurchase

data class PurchasedState(val purchase: SubscriptionPlanPurchase) : BillingState() {
    override fun toString(): String = "Purchased(purchase=$purchase)"
}
