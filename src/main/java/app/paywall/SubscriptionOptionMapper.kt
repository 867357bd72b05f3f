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

/**
 * The checkout's subscription option mapping (TimeDurationMapper kind 1 in the compiled form, as
 * CheckoutViewModel's subscriptionOptionDomainMapper): a product and its trial flag to the option
 * shown. Out of the build until app.task2.SubscriptionPlan and app.pricing are in.
 */
class SubscriptionOptionMapper(
    val stringProvider: ResourceReader,
) : Mapper<Any?, Any> {

    override fun map(model: Any?): Any = throw UnsupportedOperationException("This operation is not supported")

    /**
     * Kind 0 rejects this direction. Every other kind expects a BillingSubscriptionItem. It
     * returns null when the product has no pricing phase.
     */
    override fun reverseMap(viewModel: Any): Any? {
        run {
            run {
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
