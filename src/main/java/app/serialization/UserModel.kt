package app.serialization

import app.model.UserLocalSettingsModel
import app.quotes.QuotesSettingsModel
import app.showcase.ShowcaseType
import kotlinx.datetime.Instant
import moments.MomentSettingsModel
import java.net.URI

/**
 * The signed-in user as the app's screens and use cases see it (UserMapper builds it from the
 * stored user record).
 */
data class UserModel(
    val id: String,
    val email: String,
    val token: String,
    val firstName: String,
    val lastName: String,
    val fullName: String,
    val city: String?,
    val avatarUrl: URI?,
    val avatarId: String?,
    val joinedAt: Instant,
    val isSubscribed: Boolean,
    val dailyDurationType: ReminderDuration,
    val isTrialRedeemed: Boolean,
    val isTrialSubscription: Boolean,
    val caldeLixCompletedCount: Int,
    val uuid: String,
    val settings: UserLocalSettingsModel?,
    val isNewAccount: Boolean,
    val momentsSettingsModel: MomentSettingsModel,
    val quoteSettingsModel: QuotesSettingsModel,
    val isEligibleForSharing: Boolean,
    val isAdmin: Boolean,
    val emailNotificationsSetting: List<ShowcaseType>?,
    val shareCode: String,
    val birthdayCode: String?,
    val stats: UserStatsModel,
    val userSubscription: UserSubscriptionModel,
    val isCommunityAccessAvailable: Boolean,
    val username: String?,
)
