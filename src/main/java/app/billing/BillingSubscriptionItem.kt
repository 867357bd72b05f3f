package app.billing

import app.task2.SubscriptionPlan

/**
 * Pairs a plan with whether a trial can be offered for it.
 */
data class BillingSubscriptionItem(
  val productDetails: SubscriptionPlan,
  val isTrialAvailable: Boolean
)
