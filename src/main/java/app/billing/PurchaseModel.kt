/*
 * Bundles a Play Billing purchase with its product details in one value.
 */
package app.billing

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProductDetails as SubscriptionPlan

data class PurchaseModel(
  val purchase: Purchase,
  val productDetails: SubscriptionPlan,
)
