/*
 * Builds the paywall's view item from the paywall params. It picks free-trial or plain texts for
 * the title, the button, the button's description and the benefits line. When the optimized
 * paywall flag is set, it also swaps the subscription option for one whose description shows the
 * full price and a monthly price derived from it. The reverse mapping is not supported.
 */
package app.profile

import app.telterio.Params
import app.telterio.SubscriptionOptionItem
import app.telterio.SubscriptionViewItem
import billing.priceDetails
import app.mapper.Mapper
import org.quasania.android.R
import app.resources2.ResourceReader
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Locale

// Another version's paywall mapper (app.telterio's view items have other fields): out of the build.
class SubscriptionViewStateMapper(private val stringProvider: ResourceReader) :
    Mapper<Params, SubscriptionViewItem> {
    override fun map(model: Params): SubscriptionViewItem {
        val subscriptionOption = model.subscriptionOption
        val optimizedPaywall = model.optimizedPaywall
        val checkoutSource = model.checkoutSource
        val stripeAvailable = model.stripeAvailable
        var priceDetailViewItem: SubscriptionOptionItem = subscriptionOption
        val isOptimizedPaywallEnabled = optimizedPaywall
        val productDetails = subscriptionOption.productDetails
        // The optimized paywall counts as a free trial for every text below, even if the option
        // itself has none; the rebuilt option still carries the option's own free-trial flag.
        val hasFreeTrial = subscriptionOption.hasFreeTrial || isOptimizedPaywallEnabled

        if (isOptimizedPaywallEnabled) {
            val priceValue = subscriptionOption.priceValue
            val priceDetails = productDetails?.priceDetails()
            val monthlyPrice = if (productDetails != null && priceDetails != null) {
                // Going through the Float's string into a BigDecimal truncates, not rounds, to
                // cents: 59.99 / 12 gives 4.9991…, which becomes 4.99.
                val monthlyPrice = (priceValue / 12f).toString()
                    .toBigDecimal()
                    .setScale(2, RoundingMode.DOWN)
                    .toDouble()
                val currency = Currency.getInstance(priceDetails.priceCurrencyCode)
                // Currency.getSymbol returns the currency code when no symbol exists for the
                // locale, so a space separates the code from the amount ("CHF 59.99") but not a
                // symbol ("$59.99").
                val withSpace = if (currency.symbol == currency.currencyCode) " " else ""
                stringProvider.getFormattedString(
                    R.string.cc_up_front_experiment_price_with_free_trial,
                    "${currency.symbol}$withSpace",
                    String.format(Locale.US, "%.2f", priceValue),
                    "${currency.symbol}$withSpace",
                    String.format(Locale.US, "%.2f", monthlyPrice)
                )
            } else {
                // Without product or price details, the option's own price description is kept
                // unchanged.
                subscriptionOption.priceDescription
            }
            // The monthly string becomes this option's description; the price value, type and
            // product details are carried over as they are.
            priceDetailViewItem = SubscriptionOptionItem(
                priceValue,
                subscriptionOption.subscriptionType,
                subscriptionOption.productDetails,
                monthlyPrice,
                subscriptionOption.hasFreeTrial
            )
        }

        return SubscriptionViewItem(
            subscriptionOption = priceDetailViewItem,
            currencyCode = productDetails?.priceDetails()!!.priceCurrencyCode,
            checkoutSource = checkoutSource,
            title = if (hasFreeTrial) {
                stringProvider.getString(R.string.cc_up_front_title_with_free_trial)
            } else {
                stringProvider.getString(R.string.cc_up_front_title_without_free_trial)
            },
            buttonText = if (hasFreeTrial) {
                stringProvider.getString(R.string.cc_up_front_button_top_text_free_trial)
            } else {
                stringProvider.getString(R.string.cc_up_front_button_top_text_continue)
            },
            buttonDescription = if (hasFreeTrial) {
                stringProvider.getString(R.string.cc_up_front_no_payment_due)
            } else {
                stringProvider.getString(R.string.cc_up_front_cancel_anytime)
            },
            tomorrowDateText = if (hasFreeTrial) {
                // The date shown in the benefits line is seven days from the device's current
                // time, formatted in US English as month abbreviation, day and year.
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DATE, 7)
                val formattedDate =
                    SimpleDateFormat("MMM d, yyyy", Locale.US).format(calendar.time)
                stringProvider.getFormattedString(
                    if (isOptimizedPaywallEnabled) {
                        R.string.cc_up_front_experiment_benefits_3_text_free_trial
                    } else {
                        R.string.cc_up_front_benefits_3_text_free_trial
                    },
                    formattedDate
                )
            } else {
                ""
            },
            showProgress = false,
            isStripeSDKOffer = stripeAvailable,
            isOptimizedPaywall = model.optimizedPaywall,
            subscriptionPlan = null
        )
    }

    override fun reverseMap(viewModel: SubscriptionViewItem): Params {
        // Nothing maps view items back to params; any call fails.
        throw UnsupportedOperationException("This operation is not supported")
    }
}
