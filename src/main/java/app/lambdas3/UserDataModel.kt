/*
 * Carries the stored user record that UserMapper turns into a UserModel, including local settings,
 * practice stats and subscription.
 */
package app.lambdas3

import moments2.MomentsSettingsDataModel
import kotlinx.datetime.Instant
import app.quote3.QuoteSettingsDataModel
import org.quasania.android.data.localsettings.UserLocalSettingsDataModel
import app.notification.email.EmailNotificationType as EmailNotificationSettingDataModel

/**
 * Most fields pass through unchanged. dailyDurationType must equal some ReminderDuration type, and
 * role is compared with Role labels ignoring case, because the mapper converts both. settings and
 * emailNotificationSettings may be null and then stay null in the model.
 */
data class UserDataModel(
    val id: String,
    val token: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val fullName: String,
    val city: String?,
    val avatarUrl: String?,
    val avatarId: String?,
    val isSubscribed: Boolean,
    val joinedAt: Instant,
    val dailyDurationType: Int,
    val isTrialRedeemed: Boolean,
    val isTrialSubscription: Boolean,
    val caldeLixCompletedCount: Int,
    val uuid: String,
    val settings: UserLocalSettingsDataModel?,
    val isNewAccount: Boolean,
    val momentsSettingsModel: MomentsSettingsDataModel,
    val quoteSettingsModel: QuoteSettingsDataModel,
    val isEligibleForSharing: Boolean,
    val role: String,
    val emailNotificationSettings: List<EmailNotificationSettingDataModel>?,
    val shareCode: String,
    val birthdayCode: String?,
    val stats: PracticeCounts,
    val subscription: Subscription,
    val isCommunityAccessAvailable: Boolean,
    val username: String?,
)
