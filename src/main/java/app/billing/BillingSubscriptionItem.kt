/*
 * Pairs a product's details with whether a trial is available for it.
 */
package app.billing

import com.android.billingclient.api.ProductDetails as SubscriptionPlan

data class BillingSubscriptionItem(
  val productDetails: SubscriptionPlan,
  val isTrialAvailable: Boolean
)
