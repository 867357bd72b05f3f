package app.billing

import app.task2.Purchase
import app.task2.SubscriptionPlan

/**
 * Pairs a purchase with the plan it was bought from.
 */
data class PurchaseModel(
  val purchase: Purchase,
  val productDetails: SubscriptionPlan,
)
