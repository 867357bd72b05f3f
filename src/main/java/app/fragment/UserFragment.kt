/*
 * Immutable user record where only id and uuid are required; every other field, including the
 * nested statistics, subscription, schedule, email preference list, quotes settings, avatar and
 * community status, is nullable, so callers must handle null for each.
 */
package app.fragment

import app.api.input.CommunityStatus
import kotlinx.datetime.Instant

data class UserFragment(
    val id: String,
    val uuid: String,
    val email: String?,
    val first_name: String?,
    val last_name: String?,
    val is_subscribed: Boolean?,
    val city: String?,
    val full_name: String?,
    val token: String?,
    val daily_duration_type: Int?,
    val already_redeemed_trial: Boolean?,
    val created_at: Instant?,
    val settings: String?,
    val is_new: Boolean?,
    val intro_course_completed_count: Int?,
    val statistics: Statistics?,
    val subscription: Subscription?,
    val moments_schedule: MomentsSchedule?,
    val email_preferences: List<Email_preference>?,
    val quotes_settings: QuotesSettings?,
    val role: String?,
    val avatar: Avatar?,
    val share_code: String?,
    val birthday_code: String?,
    val username: String?,
    val community_status: CommunityStatus?,
    val stripe_trial_redeemed: Boolean?
)
