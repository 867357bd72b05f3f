package billing

/**
 * Represents a link to a Stripe checkout page along with the product SKU.
 *
 * @property checkoutUrl The URL to the Stripe checkout page.
 * @property sku The product SKU associated with the checkout.
 */
data class StripeLink(
    val checkoutUrl: String,
    val sku: String
)
