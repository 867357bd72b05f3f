/*
 * Turns a user model into the display strings of the subscription details screen. It first passes
 * the model through the injected user mapper. Every later value is read from the resulting
 * UserViewItem's subscription. Those values are then combined through source, renewal-status and
 * product-id checks into string resources formatted by the ResourceReader. Mapping is one-way:
 * only map produces a result.
 */
package app.di4

import app.items.ProfileKind as SubscriptionType
import app.serialization.RenewalStatus as ProfileLevel
import app.mapper.Mapper
import app.resources2.ResourceReader
import app.serialization.SubscriptionSource
import app.serialization.UserModel
import org.quasania.android.R
import org.quasania.presentation.common.models.user.UserViewItem
import java.util.Currency
import java.util.Locale

/**
 * Builds the subscription details screen text from the user model.
 */
class SubscriptionDetailsMapper(
    private val stringProvider: ResourceReader,
    private val userDomainMapper: Mapper<UserModel, UserViewItem>
) : Mapper<UserModel, SubscriptionDetailsViewItem> {
    override fun map(model: UserModel): SubscriptionDetailsViewItem {
        // Subscription data comes from this view item rather than from the model directly, so it
        // reflects whatever the injected mapper derives.
        val userViewItem = userDomainMapper.map(model)

        val showEndDate = userViewItem.isShowingSubscriptionEndDate
        val subscription = userViewItem.subscription
        val isScholarShip = subscription.isScholarshipSubscription
        val endDate = subscription.endDate
        val willRenew = subscription.renewIntent
        val productId = subscription.productId
        val subscriptionSource = SubscriptionSource.findById(subscription.source)
        // True for STRIPE, ANDROID and APPLE sources; it gates both the "will renew" wording and
        // the price line.
        val isStripe =
            subscriptionSource in listOf(
                SubscriptionSource.STRIPE,
                SubscriptionSource.ANDROID,
                SubscriptionSource.APPLE
            )

        // Without an end date to show, the lifetime text is used whatever the renewal status. With
        // one, "will renew at" needs both isStripe and WillRenew; a GIFT_CARD source marked
        // WillRenew, for example, still reads "ends at" the same date.
        val cancelText = if (showEndDate) {
            if (isStripe && willRenew == ProfileLevel.WillRenew) {
                stringProvider.getFormattedString(
                    R.string.will_renew_at,
                    endDate
                )
            } else {
                stringProvider.getFormattedString(
                    R.string.ends_at,
                    endDate
                )
            }
        } else {
            stringProvider.getString(R.string.lifetime_membership)
        }

        val isScheduled = willRenew == ProfileLevel.WillRenew
        // LIFETIME and ANDROID sources never get the auto-renew warning.
        val isAccessRevokeApplied = subscriptionSource in listOf(SubscriptionSource.LIFETIME, SubscriptionSource.ANDROID)
        // The warning appears only when renewal is not scheduled, the source is not LIFETIME or
        // ANDROID, and an end date is shown; otherwise it is null.
        val autoRenewInfo = if (isScheduled.not() && isAccessRevokeApplied.not() && showEndDate) {
            // Branch order matters, so a GIFT_CARD source with product id "share_x" is labelled
            // "gift". Prefix checks ignore case, so "Trial_1m" gives "trial". A null product id
            // falls back to scholarship or subscription.
            val subscriptionType = when {
                subscriptionSource == SubscriptionSource.GIFT_CARD -> "gift"
                subscriptionSource == SubscriptionSource.PROMO_CODE -> "promotion"
                productId?.startsWith("share", true) == true -> "Guest Pass"
                productId != null -> if (productId.startsWith(
                        "trial",
                        true
                    )
                ) "trial" else if (isScholarShip) "scholarship" else "subscription"
                else -> if (isScholarShip) "scholarship" else "subscription"
            }
            stringProvider.getFormattedString(
                R.string.subscription_auto_renew_warning,
                subscriptionType
            )
        } else {
            null
        }

        val subscriptionSource2 = SubscriptionSource.findById(subscription.source)
        // Unlike isStripe, this excludes ANDROID and APPLE but includes PROMO_CODE and GIFT_CARD.
        // A scholarship or any "share" product id also shows the link.
        val isAutoRenewVisible = isScholarShip || (productId?.startsWith("share", true) == true) || subscriptionSource2 in listOf(SubscriptionSource.STRIPE, SubscriptionSource.PROMO_CODE, SubscriptionSource.GIFT_CARD)

        val subscrType = subscription.sourceFormatted
        val joinedOnText = stringProvider.getFormattedString(
            R.string.joined_on,
            subscription.startDate
        )
        var priceAndTypeText: String? = null
        if (isStripe) {
            // The plan comes from the enum's ordinal position: 0 is annual, 1 is monthly, and any
            // other leaves the price line null. Reordering that enum's constants changes the
            // result.
            val plan = when (subscription.type.ordinal) {
                0 -> SubscriptionType.Annual
                1 -> SubscriptionType.Monthly
                else -> null
            }

            val price = subscription.price
            val currencyCode = subscription.currency
            // Currency.getInstance throws IllegalArgumentException for a code that is not ISO
            // 4217, and that exception propagates out of map.
            val currencySymbol = currencyCode?.let { Currency.getInstance(it).symbol }
            // The amount always uses Locale.US with two decimals. For example, price 9.5 with
            // "USD" under a US default locale gives "$9.50".
            val priceFormatted = price?.let {
                currencySymbol?.plus(String.format(Locale.US, "%.2f", price))
            }

            // A missing price, currency or recognised plan leaves price null.
            if (priceFormatted != null && plan != null) {
                val textRes = when (plan) {
                    SubscriptionType.Monthly -> R.string.monthly_plan_type_and_price
                    SubscriptionType.Annual -> R.string.annual_plan_type_and_price
                }
                priceAndTypeText = stringProvider.getFormattedString(
                    textRes,
                    priceFormatted
                )
            }
        }
        return SubscriptionDetailsViewItem(
            isManageSubLinkVisible = isAutoRenewVisible,
            autoRenewInfo = autoRenewInfo,
            type = subscrType,
            startDate = joinedOnText,
            endDate = cancelText,
            price = priceAndTypeText
        )
    }

    /**
     * The mapper only works one way; this always throws.
     */
    override fun reverseMap(viewModel: SubscriptionDetailsViewItem): UserModel = throw UnsupportedOperationException("This operation is not supported")
}
