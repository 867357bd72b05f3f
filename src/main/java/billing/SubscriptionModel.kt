package billing

import app.zenmetro.NamedEntry
import kotlinx.datetime.Instant as Timestamp

/**
 * Nullable fields may be absent; only the type and purchase token are required.
 */
data class SubscriptionModel(
    val subscriptionType: NamedEntry,
    val purchaseToken: String,
    val currency: String?,
    val purchaseDate: Timestamp?,
    val price: Long?
)
