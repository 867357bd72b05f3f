/*
 * Holds one purchased subscription: its entry, purchase token and optional currency, date and
 * price.
 */
package billing

import app.zenmetro.NamedEntry
import kotlinx.datetime.Instant

data class SubscriptionModel(
    val subscriptionType: NamedEntry,
    val purchaseToken: String,
    val currency: String?,
    val purchaseDate: Instant?,
    val price: Long?
)
