/*
 * Holds a user's subscription details, where every field except type is nullable.
 */
package app.lambdas3

import kotlinx.datetime.Instant

data class Subscription (
    val startTime: Instant?,
    val expiresAt: Instant?,
    val source: String?,
    val type: String,
    val price: Float?,
    val currency: String?,
    val renewIntent: String?,
    val externalPlanId: String?
)
