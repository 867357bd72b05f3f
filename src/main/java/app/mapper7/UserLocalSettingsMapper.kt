/*
 * Builds the stored UserEntity from a UserDataModel and back. On write, the nested settings,
 * moments, quote, stats and subscription objects are spread into separate columns. The meditation
 * settings take two steps: userLocalSettingsMapper turns the data model into a cache model, and
 * userLocalSettingsEntityMapper turns that into a string. On read the two steps run in reverse,
 * and the moments and quote settings are rebuilt by handing the whole row to their own mappers
 * rather than reading columns here.
 */
package app.mapper7

import org.quasania.android.cache.localsettings.UserLocalSettingsCacheModel
import org.quasania.android.data.localsettings.UserLocalSettingsDataModel
import app.entity.UserEntity
import app.lambdas3.PracticeCounts
import app.lambdas3.Subscription
import app.lambdas3.UserDataModel
import app.quote3.QuoteSettingsDataModel
import app.notification.email.EmailNotificationTypeLookup
import moments2.MomentsSettingsDataModel
import app.mapper.EntityMapper2
import app.mapping5.DataMapper

/**
 * Converts the user model to its flat database row and back, with meditation settings stored as
 * one serialized string and e-mail notification types as one joined string.
 */
class UserLocalSettingsMapper(
    private val userLocalSettingsEntityMapper: DataMapper<Any, Any>,
    private val momentsSettingsEntityMapper: DataMapper<Any, Any>,
    private val quoteSettingsEntityMapper: DataMapper<Any, Any>,
    private val userLocalSettingsMapper: DataMapper<Any, Any>,
) : EntityMapper2 {
    /**
     * Each notification type is written by its name and joined with commas. For example, two types
     * named X and Y give "X,Y". A null list writes a null column.
     */
    override fun toEntity(model: Any): Any {
        model as UserDataModel
        // A null settings object skips both steps and leaves the settings column null.
        val meditateExerciseSettings = model.settings?.let { userLocalSettingsMapper.toEntity(it) as UserLocalSettingsCacheModel }
        val meditateExerciseSettingsJson =
            meditateExerciseSettings?.let { userLocalSettingsEntityMapper.toModel(it) as String? }
        val momentsSettings = model.momentsSettingsModel
        val quoteSettings = model.quoteSettingsModel
        val practiceCounts = model.stats
        // Stats and subscription are read without safe calls, so the model must carry both. Their
        // fields fill the totals, mindfulDays and subscription columns.
        val subscription = model.subscription
        // The journey flags are always written as false, whatever the earlier row held.
        return UserEntity(
            id = model.id,
            token = model.token,
            email = model.email,
            firstName = model.firstName,
            lastName = model.lastName,
            fullName = model.fullName,
            city = model.city,
            shareCode = model.shareCode,
            avatarId = model.avatarId,
            isSubscribed = model.isSubscribed,
            subscriptionStartTime = subscription.startTime,
            subscriptionExpiresAt = subscription.expiresAt,
            dailyDurationType = model.dailyDurationType,
            isTrialRedeemed = model.isTrialRedeemed,
            isTrialSubscription = model.isTrialSubscription,
            caldeLixCompletedCount = model.caldeLixCompletedCount,
            joinedAt = model.joinedAt,
            totalDurationSeconds = practiceCounts.totalDurationSeconds,
            totalMeditatedSeconds = practiceCounts.totalMeditatedSeconds,
            totalSessions = practiceCounts.totalSessions,
            uuid = model.uuid,
            settings = meditateExerciseSettingsJson,
            isNewAccount = model.isNewAccount,
            avatarUrl = model.avatarUrl,
            isMomentsActive = momentsSettings.isActive,
            momentsStartTime = momentsSettings.startTime,
            momentsEndTime = momentsSettings.endTime,
            isQuoteActive =
                quoteSettings.isEnabled,
            quoteStartTime = quoteSettings.startTime,
            quoteEndTime = quoteSettings.endTime,
            mindfulDays = practiceCounts.mindfulDays,
            isMomentSet = momentsSettings.isSet,
            isEligibleForSharing = model.isEligibleForSharing,
            isJourneyEnabled = false,
            isJourneyActive = false,
            role = model.role,
            subscriptionSource = subscription.source,
            subscriptionType = subscription.type,
            subscriptionPrice = subscription.price,
            subscriptionCurrency = subscription.currency,
            subscriptionRenewIntent = subscription.renewIntent,
            subscriptionExternalPlanId = subscription.externalPlanId,
            isCommunityAccessAvailable = model.isCommunityAccessAvailable,
            username = model.username,
            emailNotificationSettings = model.emailNotificationSettings?.joinToString(separator = ",") { it.name },
            birthdayCode = model.birthdayCode,
        )
    }

    /**
     * Reverses toEntity. The settings string is turned back into a data model, the stats and
     * subscription columns are regrouped into PracticeCounts and Subscription, and the
     * comma-joined notification names are split again.
     */
    override fun toModel(entity: Any): Any {
        entity as UserEntity
        // A null column skips both steps, leaving settings null in the model.
        val meditateExerciseSettings = entity.settings?.let { userLocalSettingsEntityMapper.toEntity(it) as UserLocalSettingsCacheModel }
        val meditateExerciseSettingsDataModel = meditateExerciseSettings?.let { userLocalSettingsMapper.toModel(it) as UserLocalSettingsDataModel }
        // Both mappers receive the full UserEntity and read the moments and quote columns
        // themselves. On write, by contrast, those columns are filled field by field from the
        // model.
        val momentsSettings = momentsSettingsEntityMapper.toModel(entity) as MomentsSettingsDataModel
        val quoteSettings = quoteSettingsEntityMapper.toModel(entity) as QuoteSettingsDataModel
        // Unknown e-mail notification names are dropped rather than failing the whole read; an
        // empty stored string yields an empty list.
        val emailNotificationSettings = entity.emailNotificationSettings?.split(",")?.mapNotNull { EmailNotificationTypeLookup.findByName(it) }
        // The journey columns are not passed to the model, so the values written for them play no
        // part in the read.
        return UserDataModel(
            id = entity.id,
            token = entity.token,
            joinedAt = entity.joinedAt,
            firstName = entity.firstName,
            lastName = entity.lastName,
            fullName = entity.fullName,
            email = entity.email,
            city = entity.city,
            shareCode = entity.shareCode,
            avatarId = entity.avatarId,
            isSubscribed = entity.isSubscribed,
            dailyDurationType = entity.dailyDurationType,
            isTrialRedeemed = entity.isTrialRedeemed,
            isTrialSubscription = entity.isTrialSubscription,
            caldeLixCompletedCount = entity.caldeLixCompletedCount,
            avatarUrl = entity.avatarUrl,
            settings = meditateExerciseSettingsDataModel,
            stats =
                PracticeCounts(
                    totalDurationSeconds = entity.totalDurationSeconds,
                    totalMeditatedSeconds = entity.totalMeditatedSeconds,
                    totalSessions = entity.totalSessions,
                    mindfulDays = entity.mindfulDays,
                ),
            uuid = entity.uuid,
            isNewAccount = entity.isNewAccount,
            momentsSettingsModel = momentsSettings,
            quoteSettingsModel = quoteSettings,
            isEligibleForSharing = entity.isEligibleForSharing,
            role = entity.role,
            subscription =
                Subscription(
                    startTime = entity.subscriptionStartTime,
                    expiresAt = entity.subscriptionExpiresAt,
                    source = entity.subscriptionSource,
                    type = entity.subscriptionType,
                    price = entity.subscriptionPrice,
                    currency = entity.subscriptionCurrency,
                    renewIntent = entity.subscriptionRenewIntent,
                    externalPlanId = entity.subscriptionExternalPlanId,
                ),
            username = entity.username,
            emailNotificationSettings = emailNotificationSettings,
            isCommunityAccessAvailable = entity.isCommunityAccessAvailable,
            birthdayCode = entity.birthdayCode,
        )
    }
}
