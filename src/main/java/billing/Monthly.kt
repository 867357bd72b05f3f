/*
 * Wraps a subscription product as a named entry keyed by its id.
 */
package billing

import app.zenmetro.NamedEntry

data class Monthly(
    val subscriptionId: SubscriptionProduct
) : NamedEntry(subscriptionId.id)
