package app.serialization

import app.zenmetro.NamedEntry
import kotlinx.datetime.Instant

/**
 * The user's subscription: its period, where it was bought, its offer type, price and renewal.
 * scholarship tells a subscription given (scholarship, corporate or admin) from a bought one.
 */
data class UserSubscriptionModel(
    val startTime: Instant?,
    val expiresAt: Instant?,
    val source: SubscriptionSource,
    val type: NamedEntry,
    val price: Float?,
    val currency: String?,
    val renewalStatus: RenewalStatus,
    val scholarship: Boolean,
)
