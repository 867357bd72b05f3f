/*
 * Converts a UserModel into a UserViewItem in one pass and keeps no state between calls. Most
 * fields are copied as they are. The member-since line and the stats labels are read through the
 * ResourceReader. Every instant becomes a date in the device's current time zone at the moment map
 * runs, so the same model can map differently after a zone change.
 */
package editprofile

import android.net.Uri
import app.items.ProfileKind
import app.items.SubscriptionViewItem
import app.items.UserStatsViewItem
import app.mapper.Mapper
import app.resources2.ResourceReader
import app.serialization.ReminderDuration
import app.serialization.UserModel
import dates.monthName
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.quasania.android.R
import org.quasania.presentation.common.models.user.UserViewItem
import settings.DailyDuration

/**
 * The signed-in user as the screens show it: the name, member-since line, daily duration, the
 * stats (minutes rounded down, abbreviated as the user's settings say) and the subscription.
 */
class UserViewItemMapper(private val stringProvider: ResourceReader) : Mapper<UserModel, UserViewItem> {

    /**
     * Derived values: dailyDuration is TwentyMinutes only for ReminderDuration.TwentyMinutes and
     * TenMinutes for any other value. isPaidSubscriber is false for a scholarship even when
     * subscribed. The subscription type is Annual when its name contains year or annual in any
     * case, else Monthly. A missing start or expiry date becomes an empty string.
     */
    override fun map(from: UserModel): UserViewItem {
        // Gives the member-since month and year; an instant close to midnight at a month's end can
        // show the previous or next month depending on the zone.
        val joined = from.joinedAt.toLocalDateTime(TimeZone.currentSystemDefault())
        val stats = from.stats
        val subscription = from.userSubscription
        // With no settings stored, both stats numbers are shown unabbreviated.
        val isTotalAbbreviated = from.settings?.isTotalMinutesAbbreviated ?: false
        val isPracticeAbbreviated = from.settings?.isPracticeMinutesAbbreviated ?: false
        // Minutes come from integer division, so 119 seconds shows as 1 and 59 as 0, while the raw
        // seconds are passed on unrounded. sourceFormatted lowercases the source name and turns
        // underscores into spaces, so SOME_SOURCE reads some source.
        return UserViewItem(
            id = from.id,
            email = from.email,
            firstName = from.firstName,
            lastName = from.lastName,
            fullName = from.fullName,
            city = from.city,
            avatarUrl = from.avatarUrl?.let { Uri.parse(it.toString()) },
            avatarId = from.avatarId,
            isSubscribed = from.isSubscribed,
            dailyDuration = if (from.dailyDurationType == ReminderDuration.TwentyMinutes) DailyDuration.TwentyMinutes else DailyDuration.TenMinutes,
            token = from.token,
            isTrialSubscription = from.isTrialSubscription,
            memberSince = stringProvider.getFormattedString(R.string.profile_member_since, joined.date.monthName(), joined.year),
            uuid = from.uuid,
            joinedAt = from.joinedAt,
            isPaidSubscriber = from.isSubscribed && !subscription.scholarship,
            isNewAccount = from.isNewAccount,
            isEligibleForSharing = from.isEligibleForSharing,
            isShowingSubscriptionEndDate = subscription.expiresAt != null,
            stats = UserStatsViewItem(
                practiceLabel = stringProvider.getString(R.string.customize_practice_title),
                practiceMinutesFormatted = (stats.totalMeditatedSeconds / 60).toString(),
                totalLabel = stringProvider.getString(R.string.customize_total_time),
                totalMinutesFormatted = (stats.totalDurationSeconds / 60).toString(),
                sessionsFormatted = stats.sessions.toString(),
                activeDays = stats.activeDays.toString(),
                isTotalMinutesAbbreviated = isTotalAbbreviated,
                isPracticeMinutesAbbreviated = isPracticeAbbreviated,
                totalSeconds = stats.totalDurationSeconds,
                practiceSeconds = stats.totalMeditatedSeconds,
                sessionsCount = stats.sessions,
                rawActiveDays = stats.activeDays,
            ),
            subscription = SubscriptionViewItem(
                startDate = subscription.startTime?.toLocalDateTime(TimeZone.currentSystemDefault())?.date?.toString() ?: "",
                endDate = subscription.expiresAt?.toLocalDateTime(TimeZone.currentSystemDefault())?.date?.toString() ?: "",
                source = subscription.source.id,
                sourceFormatted = subscription.source.name.lowercase().replace('_', ' '),
                type = if (subscription.type.name.contains("year", ignoreCase = true) || subscription.type.name.contains("annual", ignoreCase = true)) ProfileKind.Annual else ProfileKind.Monthly,
                price = subscription.price,
                currency = subscription.currency,
                productId = subscription.type.name,
                renewIntent = subscription.renewalStatus,
                isScholarshipSubscription = subscription.scholarship,
            ),
            isCommunityAccessAvailable = from.isCommunityAccessAvailable,
            username = from.username,
        )
    }
}
