/*
 * Holds one user's account, profile, subscription details, usage totals and feature flags in an
 * immutable data class, so equality, hashing, toString and copy all come from these fields. Points
 * in time use kotlinx.datetime Instant, while the moment and quote start and end times are kept as
 * plain strings.
 */
package app.entity

import kotlinx.datetime.Instant

/**
 * The single constructor has no default values, so every caller must supply all fields. Nullable
 * types mark values that may be absent, such as both subscription timestamps, while joinedAt is
 * always required.
 */
data class UserEntity(
    val id: String,
    val token: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val fullName: String,
    val city: String?,
    val avatarUrl: String?,
    val isSubscribed: Boolean,
    val subscriptionStartTime: Instant?,
    val subscriptionExpiresAt: Instant?,
    val subscriptionSource: String?,
    val joinedAt: Instant,
    val dailyDurationType: Int,
    val isTrialRedeemed: Boolean,
    val isTrialSubscription: Boolean,
    val caldeLixCompletedCount: Int,
    val totalDurationSeconds: Int,
    val mindfulDays: Int,
    val totalSessions: Int,
    val totalMeditatedSeconds: Int,
    val uuid: String,
    val settings: String?,
    val isNewAccount: Boolean,
    val isMomentsActive: Boolean,
    val momentsStartTime: String,
    val momentsEndTime: String,
    val isQuoteActive: Boolean,
    val quoteStartTime: String,
    val quoteEndTime: String,
    val isMomentSet: Boolean,
    val isEligibleForSharing: Boolean,
    val isJourneyEnabled: Boolean,
    val isJourneyActive: Boolean,
    val role: String,
    val emailNotificationSettings: String?,
    val avatarId: String?,
    val subscriptionType: String,
    val shareCode: String,
    val subscriptionPrice: Float?,
    val subscriptionCurrency: String?,
    val subscriptionRenewIntent: String?,
    val subscriptionExternalPlanId: String?,
    val isCommunityAccessAvailable: Boolean,
    val username: String?,
    val birthdayCode: String?
)
