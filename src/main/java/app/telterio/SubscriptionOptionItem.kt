/*
 * One priced subscription option. productDetails may be null, and hasFreeTrial feeds the analytics
 * event logged when checkout options are displayed.
 */
package app.telterio

import com.android.billingclient.api.ProductDetails
import app.zenmetro.NamedEntry as SubscriptionOption

data class SubscriptionOptionItem(
    val priceValue: Double,
    val subscriptionType: SubscriptionOption,
    val productDetails: ProductDetails?,
    val priceDescription: String,

    val hasFreeTrial: Boolean
)
