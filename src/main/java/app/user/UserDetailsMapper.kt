package app.user

import app.fragment.UserFragment
import images.buildImageUrl
import logging.ErrorLogger
import moments.MomentsSettingsData
import onboarding.OnboardingAnswer
import org.quasania.android.data.localsettings.UserLocalSettingsDataModel
import org.quasania.android.remote.localsettings.UserLocalSettingsRemoteModel
import quotes.QuoteSettingsData
import app.mapper.Mapper
import serialization.JsonParser
import subscriptions.SubscriptionType
import type.CommunityAccess
import userdata.CashData
import userdata.SubscriptionData
import app.lambdas3.UserDataModel
import java.util.Locale

internal class UserDetailsMapper(
    private val json: JsonParser,
    private val userLocalSettingsRemoteMapper: Mapper<UserLocalSettingsRemoteModel, UserLocalSettingsDataModel>,
    private val logError: ErrorLogger,
) : Mapper<UserFragment, UserDataModel> {
    override fun map(from: UserFragment): UserDataModel {
        val isSubbed = from.isSubscribed ?: false
        val avatarFragment = from.avatar
        val momentsSettingsFragment = from.momentsSettings
        val statsFragment = from.stats
        val subscriptionFragment = from.subscription
        // An absent type becomes an empty string, which matches none of the group types.
        // Uppercasing with Locale.US keeps the result the same on every device locale.
        val paidSubscriptionType = (subscriptionFragment?.type ?: "").uppercase(Locale.US)
        // Only subscribed users can count as a group subscription. GROUPS and SHARE are matched
        // exactly against the uppercased type; the others ignore case.
        val isGroupSubscription =
            isSubbed &&
                (
                    paidSubscriptionType == SubscriptionType.GROUPS.id ||
                        paidSubscriptionType == SubscriptionType.SHARE.id ||
                        paidSubscriptionType.equals(SubscriptionType.CODE.id, true) ||
                        paidSubscriptionType.equals(SubscriptionType.OFFER.id, true) ||
                        paidSubscriptionType.equals(SubscriptionType.OPEN_ACCESS.id, true) ||
                        paidSubscriptionType.equals(SubscriptionType.EXTENDED_OPEN_ACCESS.id, true)
                )
        // Blank or unparseable local settings give null instead of failing the whole mapping. A
        // parse failure is passed to the error logger first.
        val decodedLocalSettings =
            from.localSettings
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    runCatching { json.decode(it, UserLocalSettingsRemoteModel.serializer()) }
                        .onFailure(logError)
                        .getOrNull()
                        ?.let(userLocalSettingsRemoteMapper::map)
                }
        // The zone is required and throws when absent. Other missing strings become empty and
        // missing flags become false.
        return UserDataModel(
            from.id,
            from.zone!!,
            from.email ?: "",
            from.firstName ?: "",
            from.lastName ?: "",
            from.fullName ?: "",
            from.city,
            avatarFragment?.image?.url?.let { buildImageUrl(it) },
            avatarFragment?.id,
            isSubbed,
            from.joinedAt ?: o00.l.a_2.m(),
            from.dailyDuration ?: 1,
            (from.isTrialUser ?: false) || (from.isTrialSubscription ?: false),
            isGroupSubscription,
            from.introCompletedCount ?: 0,
            from.uuid,
            decodedLocalSettings,
            from.isNewUser ?: false,
            MomentsSettingsData(
                momentsSettingsFragment?.startTimeLocal ?: "",
                momentsSettingsFragment?.endTimeLocal ?: "",
                momentsSettingsFragment?.isEnabled ?: false,
                // true if there are the settings previously set
                momentsSettingsFragment != null,
            ),
            QuoteSettingsData(
                from.quoteSettings?.quoteSettingsFragment?.startTimeLocal ?: "",
                from.quoteSettings?.quoteSettingsFragment?.endTimeLocal ?: "",
                from.quoteSettings?.quoteSettingsFragment?.isEnabled ?: false,
            ),
            subscriptionFragment?.isEligibleForSharing ?: false,
            from.role ?: "",
            from.onboardingAnswers?.mapNotNull { OnboardingAnswer.fromName(it.answer.name) },
            from.shareCode ?: "",
            from.birthdayCode,
            statsFragment?.let {
                // Each missing balance counts as zero. With no stats at all, every field is zero
                // as well.
                CashData(it.cashBalance ?: 0, it.sharesBalance ?: 0, it.treesBalance ?: 0, it.totalReferrals ?: 0)
            }
                ?: CashData(0, 0, 0, 0),
            SubscriptionData(
                subscriptionFragment?.expires,
                subscriptionFragment?.renewDate,
                subscriptionFragment?.status,
                paidSubscriptionType,
                subscriptionFragment?.renewPriceAmount?.toFloat(),
                subscriptionFragment?.renewPriceCurrencyCode,
                subscriptionFragment?.renewInterval,
                subscriptionFragment?.renewIntervalCount,
            ),
            from.legacyCommunityAccess == CommunityAccess.access_granted,
            from.displayName,
        )
    }
}
