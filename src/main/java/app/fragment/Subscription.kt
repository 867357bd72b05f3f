/*
 * Holds a subscription's fields, all nullable, with expiresAt and startTime as kotlinx.datetime
 * Instant values. toString prints each field under its snake_case JSON name, such as expires_at.
 */
package app.fragment

import kotlinx.datetime.Instant

data class Subscription(
  val expiresAt: Instant?,
  val source: String?,
  val startTime: Instant?,
  val subType: String?,
  val externalPlanId: String?,
  val isEligibleForSharing: Boolean?,
  val price: Double?,
  val currency: String?,
  val renewIntent: String?,
) {
  override fun toString(): String = "Subscription(" +
      "expires_at=$expiresAt, " +
      "source=$source, " +
      "start_time=$startTime, " +
      "sub_type=$subType, " +
      "external_plan_id=$externalPlanId, " +
      "is_eligible_for_sharing=$isEligibleForSharing, " +
      "price=$price, " +
      "currency=$currency, " +
      "renew_intent=$renewIntent" +
      ")"
}
