/*
 * Converts a stored user record into the app's UserModel, in that direction only. toModel unwraps
 * the Optional and copies the plain fields. It hands local settings, moments, quote and
 * email-notification settings to the four injected mappers. It derives values such as reminder
 * duration, the admin flag, subscription type, renewal status and scholarship from raw strings and
 * ints. The reverse mapping throws.
 */
package app.lambdas3

import app.serialization.ExtendedOpenAccessOffer
import app.serialization.GoogleMonthlyTrial1999Offer
import app.serialization.GoogleYearlyTrial14999Offer
import app.serialization.OtherType
import app.serialization.ReminderDuration
import app.serialization.RenewalStatus
import app.serialization.ShareOffer
import app.serialization.SubscriptionSource
import app.serialization.UserModel
import app.serialization.UserStatsModel
import app.serialization.UserSubscriptionModel
import app.serialization.YearOffer
import app.mapping5.DataMapper
import app.mapping5.EntityMapper
import moments.MomentSettingsModel
import app.showcase.ShowcaseType
import app.notification.email.EmailNotificationType as EmailNotificationSettingDataModel
import app.util.optional.Empty
import app.util.optional.Optional
import app.util.optional.Success
import app.quotes.QuotesSettingsModel
import app.quote3.QuoteSettingsDataModel
import app.model.UserLocalSettingsModel
import java.net.URI
import org.quasania.android.data.localsettings.UserLocalSettingsDataModel

/**
 * Each injected mapper handles one nested settings type, and only its toModel direction is used
 * here.
 */
class UserMapper(
    private val userLocalSettingsDataMapper: EntityMapper<UserLocalSettingsDataModel, UserLocalSettingsModel>,
    private val userMomentsSettingsDataMapper: DataMapper<MomentSettingsModel, UserDataModel>,
    private val quoteSettingsDataMapper: DataMapper<QuotesSettingsModel, QuoteSettingsDataModel>,
    private val emailNotificationsSettingTypeDataMapper: DataMapper<ShowcaseType, EmailNotificationSettingDataModel>,
) : DataMapper<Optional<UserModel>, Optional<UserDataModel>> {

    /**
     * dailyDurationType is looked up with first, so a value with no matching ReminderDuration
     * throws NoSuchElementException. avatarUrl goes through URI.create, which throws
     * IllegalArgumentException on a malformed string. A null subscription source becomes an empty
     * string before findById.
     */
    override fun toModel(entity: Optional<UserDataModel>): Optional<UserModel> {
        // An absent user yields Empty at once, and no nested mapper is called.
        val userData = entity.getOrNull() ?: return Empty
        // Inside with, bare names such as quoteSettingsModel and stats read userData's fields,
        // while momentsSettingsModel is built by passing the whole record to its mapper.
        return with(userData) {
            val userSubscription = subscription
            // isAdmin is true only when role equals the ADMIN label ignoring case. Unknown
            // renewIntent values, including null, fall back to RenewalStatus.None. scholarship is
            // true when externalPlanId starts with scholarship or corporate, ignoring case, or
            // when source equals admin. The xor(true).not() pair cancels out, so a plan named
            // Corporate-12 yields true.
            Success(
                UserModel(
                    id = id,
                    email = email,
                    token = token,
                    firstName = firstName,
                    lastName = lastName,
                    fullName = fullName,
                    city = city,
                    avatarUrl = avatarUrl?.let { URI.create(it) },
                    avatarId = avatarId,
                    joinedAt = joinedAt,
                    isSubscribed = isSubscribed,
                    dailyDurationType = ReminderDuration.entries.first { duration -> duration.type == dailyDurationType },
                    isTrialRedeemed = isTrialRedeemed,
                    isTrialSubscription = isTrialSubscription,
                    caldeLixCompletedCount = caldeLixCompletedCount,
                    uuid = uuid,
                    settings = settings?.let { userLocalSettingsDataMapper.toModel(it) },
                    isNewAccount = isNewAccount,
                    momentsSettingsModel = userMomentsSettingsDataMapper.toModel(userData),
                    quoteSettingsModel = quoteSettingsDataMapper.toModel(quoteSettingsModel),
                    isEligibleForSharing = isEligibleForSharing,
                    isAdmin = Role.ADMIN == Role.entries.firstOrNull { it.label.equals(userData.role, ignoreCase = true) ?: false } ,
                    emailNotificationsSetting = emailNotificationSettings?.map { emailNotificationsSettingTypeDataMapper.toModel(it) },
                    shareCode = shareCode,
                    birthdayCode = birthdayCode,
                    stats = UserStatsModel(
                        stats.totalDurationSeconds,
                        stats.totalMeditatedSeconds,
                        stats.totalSessions,
                        stats.mindfulDays
                    ),
                    userSubscription = UserSubscriptionModel(
                        startTime = userSubscription.startTime,
                        expiresAt = userSubscription.expiresAt,
                        source = SubscriptionSource.findById(userSubscription.source.orEmpty()),
                        type = userSubscription.type.let {
                            // Checks run top to bottom with case-insensitive equality, so the
                            // first matching literal wins. For example, year or YEAR maps to
                            // YearOffer.YEAR, while an unlisted value such as monthly is kept as
                            // OtherType with its original text.
                            when {
                                it.equals("OFFER-FF98B3", ignoreCase = true) -> ExtendedOpenAccessOffer.EXTENDED_OPEN_ACCESS
                                it.equals("SHARE", ignoreCase = true) -> ShareOffer.SHARE
                                it.equals("GOOGLE_SUBSCRIPTION_MONTHLY_TRIAL_1999", ignoreCase = true) -> GoogleMonthlyTrial1999Offer.GOOGLE_MONTHLY_TRIAL_1999
                                it.equals("GOOGLE_SUBSCRIPTION_YEARLY_TRIAL_14999", ignoreCase = true) -> GoogleYearlyTrial14999Offer.GOOGLE_YEARLY_TRIAL_14999
                                it.equals("year", ignoreCase = true) -> YearOffer.YEAR
                                else -> OtherType(value = it)
                            }
                        },
                        price = subscription.price,
                        currency = subscription.currency,
                        renewalStatus = RenewalStatus.entries.firstOrNull { value -> value.id.equals(subscription.renewIntent, ignoreCase = true) } ?: RenewalStatus.None,
                        scholarship = (subscription.externalPlanId?.startsWith("scholarship", ignoreCase = true) == true) ||
                                (subscription.externalPlanId?.startsWith("corporate", ignoreCase = true) == true).xor(true).not() ||
                                subscription.source.equals("admin", ignoreCase = true)
                    ),
                    isCommunityAccessAvailable = isCommunityAccessAvailable,
                    username = username
                )
            )
        }
    }


    /**
     * Any call throws UnsupportedOperationException, so callers can only map from data to model.
     */
    override fun toEntity(model: Optional<UserModel>): Optional<UserDataModel> {
        throw UnsupportedOperationException("This operation is not supported")
    }

}
