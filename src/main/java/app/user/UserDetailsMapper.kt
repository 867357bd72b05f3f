/*
 * Converts a nullable user fragment into a user data model, filling defaults so most model fields
 * are non-null. The single map method first reads the nested subscription, statistics, moments
 * schedule and quote settings into locals. It then builds the nested settings, counts and
 * subscription objects from those locals. It keeps no state between calls.
 */
package app.user

import app.fragment.UserFragment
import app.lambdas3.PracticeCounts
import app.lambdas3.Subscription
import app.lambdas3.UserDataModel
import app.mapper.Mapper
import app.notification.email.EmailNotificationTypeLookup
import app.quote3.QuoteSettingsDataModel
import kotlinx.datetime.Instant
import moments2.MomentsSettingsDataModel

/**
 * Maps the user fragment of a login or profile response to the stored user record. Missing
 * strings become empty and missing flags false; the token is required. The JSON settings string
 * is not decoded here: its remote model is not in the build yet, so settings stay null.
 */
internal class UserDetailsMapper : Mapper<UserFragment, UserDataModel> {
    /**
     * A null token throws NullPointerException. The trial-redeemed flag is true if either redeem
     * flag is true. A subType such as "Monthly_Trial" counts as a trial subscription, while a null
     * subscription counts as false. joinedAt falls back to epoch zero, and dailyDurationType falls
     * back to 1. Email preferences whose names the lookup cannot find are dropped, while a null
     * list stays null.
     */
    override fun map(from: UserFragment): UserDataModel {
        val subscription = from.subscription
        val statistics = from.statistics
        // Whether the schedule exists becomes the fourth argument, so a present schedule with null
        // fields still counts as set.
        val moments = from.moments_schedule
        // The quote settings are reached through two nullable steps, and a null at either step
        // gives inactive settings with empty times.
        val quotes = from.quotes_settings?.quoteSettingsFragment
        // A null community status calls String?.equals on null, which returns false here. A null
        // price stays null rather than becoming zero.
        return UserDataModel(
            id = from.id,
            token = from.token!!,
            email = from.email ?: "",
            firstName = from.first_name ?: "",
            lastName = from.last_name ?: "",
            fullName = from.full_name ?: "",
            city = from.city,
            avatarUrl = from.avatar?.thumbnails?.thumbX2,
            avatarId = from.avatar?.id,
            isSubscribed = from.is_subscribed ?: false,
            joinedAt = from.created_at ?: Instant.fromEpochMilliseconds(0L),
            dailyDurationType = from.daily_duration_type ?: 1,
            isTrialRedeemed = (from.already_redeemed_trial ?: false) || (from.stripe_trial_redeemed ?: false),
            isTrialSubscription = subscription?.subType?.contains("trial", ignoreCase = true) == true,
            caldeLixCompletedCount = from.intro_course_completed_count ?: 0,
            uuid = from.uuid,
            settings = null,
            isNewAccount = from.is_new ?: false,
            // isSet tells settings the user has set from none at all.
            momentsSettingsModel = MomentsSettingsDataModel(
                moments?.startTimeLocal ?: "",
                moments?.endTimeLocal ?: "",
                moments?.isActive ?: false,
                moments != null,
            ),
            quoteSettingsModel = QuoteSettingsDataModel(
                quotes?.is_active ?: false,
                quotes?.start_time_local ?: "",
                quotes?.end_time_local ?: "",
            ),
            isEligibleForSharing = subscription?.isEligibleForSharing ?: false,
            role = from.role ?: "",
            emailNotificationSettings = from.email_preferences?.mapNotNull { EmailNotificationTypeLookup.findByName(it.id.rawValue) },
            shareCode = from.share_code ?: "",
            birthdayCode = from.birthday_code,
            stats = PracticeCounts(
                statistics?.totalDurationSeconds ?: 0,
                statistics?.totalMeditatedSeconds ?: 0,
                statistics?.totalSessions ?: 0,
                statistics?.mindfulDays ?: 0,
            ),
            subscription = Subscription(
                subscription?.startTime,
                subscription?.expiresAt,
                subscription?.source,
                subscription?.subType ?: "",
                subscription?.price?.toFloat(),
                subscription?.currency,
                subscription?.renewIntent,
                subscription?.externalPlanId,
            ),
            isCommunityAccessAvailable = from.community_status?.rawValue.equals("access_granted", ignoreCase = true),
            username = from.username,
        )
    }
}
