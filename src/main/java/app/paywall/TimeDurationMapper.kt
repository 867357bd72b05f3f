package app.paywall

import app.telterio.SubscriptionOptionItem
import app.billing.BillingSubscriptionItem
import app.mapper.Mapper
import app.pricing.pricingPhase
import app.resources2.ResourceReader
import app.util.subscriptionTypeOf
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency
import org.quasania.android.R

// Serves two mappings selected by [kind]: 0 builds the countdown picker state from a duration in
// seconds, any other value builds the subscription price model from a billing item.
class TimeDurationMapper(
    val stringProvider: ResourceReader,
    val kind: Int,
) : Mapper<Any?, Any> {

    /**
     * Only kind 0 supports this direction. The model must be a Number of seconds, or the cast
     * throws.
     */
    override fun map(model: Any?): Any {
        when (kind) {
            0 -> {
                val durationInSeconds = (model as Number).toInt()
                // OFF always comes first. The other platforms are numbered from 1 in declaration
                // order, so positions stay contiguous.
                val timeDurations = listOf(CountdownDurationItem.OFF) +
                    Platform.entries.filter { it != Platform.Off }.mapIndexed { index, platform ->
                        val title = stringProvider.getFormattedString(R.string.daily_settings_countdown_seconds, platform.seconds)
                        CountdownDurationItem(index + 1, platform.seconds, title, stringProvider.getFormattedString(R.string.content_description_item, title))
                    }
                // An unmatched duration, such as one no platform offers, falls back to the first
                // item, OFF.
                val initialDuration = timeDurations.firstOrNull { it.durationInSeconds == durationInSeconds } ?: timeDurations.first()
                return CountdownSettingsViewItem(timeDurations, initialDuration, true)
            }
            else -> throw UnsupportedOperationException("This operation is not supported")
        }
    }

    /**
     * Kind 0 rejects this direction. Every other kind expects a BillingSubscriptionItem. It
     * returns null when the product has no pricing phase.
     */
    override fun reverseMap(viewModel: Any): Any? {
        when (kind) {
            0 -> throw UnsupportedOperationException("This operation is not supported")
            else -> {
                val item = viewModel as BillingSubscriptionItem
                val productDetails = item.productDetails
                // A product id that subscriptionTypeOf does not recognise throws here rather than
                // returning null.
                val subscriptionType = subscriptionTypeOf(productDetails.productId)!!
                val subscriptionPrice = productDetails.pricingPhase() ?: return null
                // Price in micros, truncated to whole cents.
                val price = (subscriptionPrice.b / 10000).toDouble() / 100
                // The price is divided by 12 and rounded down to whole cents, e.g. 59.99 becomes
                // 4.99916… and then 4.99. Going through toString keeps the BigDecimal from
                // inheriting binary fraction digits.
                val yearlyPrice = BigDecimal((price / 12f).toString()).setScale(2, RoundingMode.DOWN).toDouble()
                val priceFormatted = "%.2f".format(price)
                val yearlyPriceFormatted = "%.2f".format(yearlyPrice)
                val currencyCode = subscriptionPrice.priceCurrencyCode
                // The symbol depends on the device's default locale, so the same code can yield
                // different text.
                val currency = Currency.getInstance(currencyCode).symbol
                // A symbol that is just the currency code is separated from the amount.
                val space = if (currency == currencyCode) {
                    " "
                } else {
                    ""
                }
                // Both templates take the same four arguments, so only the resource differs with
                // trial availability.
                val explanation = if (item.isTrialAvailable) {
                    stringProvider.getFormattedString(
                        R.string.cc_up_front_price_with_free_trial,
                        currency + space,
                        priceFormatted,
                        currency + space,
                        yearlyPriceFormatted,
                    )
                } else {
                    stringProvider.getFormattedString(
                        R.string.cc_up_front_price,
                        currency + space,
                        priceFormatted,
                        currency + space,
                        yearlyPriceFormatted,
                    )
                }
                return SubscriptionOptionItem(price, subscriptionType, productDetails, explanation, item.isTrialAvailable)
            }
        }
    }
}
