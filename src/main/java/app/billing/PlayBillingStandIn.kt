package app.billing

import io.reactivex.rxjava3.core.Single

/**
 * Stand-in for Google Play Billing, which can't be had here (there is no Play Store to connect
 * to): it answers unpaid. Every purchase is refused with the error state the billing flow gives
 * when the store can't be reached, and a restore finds no purchase, so no account becomes paid
 * through it (the backend stand-in's `POST /test/subscription` is the only way to a subscriber).
 */
object PlayBillingStandIn {
    /** Starts a purchase of [productId]: refused, as Play Billing is unavailable. */
    fun purchase(productId: String): Single<BillingState> =
        Single.just(BillingErrorState("Billing unavailable: $productId was not purchased"))

    /** The purchases the store holds for this account: none. */
    fun restorePurchases(): Single<List<String>> = Single.just(emptyList())
}
