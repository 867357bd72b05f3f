/*
 * Stores a subscription in serialised form. Type and token default to empty strings, and currency,
 * date and price default to null. The extra constructor turns the decoder's bit mask into these
 * defaults.
 */
package app.subscription.data

import kotlinx.datetime.Instant as Timestamp
import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through the hand-written serializer below, which uses the same field
 * order.
 */
@Serializable(
    with = SubscriptionDataModelSerializer::class
)
data class SubscriptionDataModel(
    val subscriptionType: String = "",
    val purchaseToken: String = "",
    val currency: String? = null,
    val purchaseDate: Timestamp? = null,
    val price: Long? = null,
) {
    // Used by the serializer: a field whose bit is not set in seenFields takes its default.
    constructor(
        seenFields: Int,
        subscriptionType: String?,
        purchaseToken: String?,
        currency: String?,
        purchaseDate: Timestamp?,
        price: Long?,
    ) : this(
        if ((seenFields and 1) == 0) "" else subscriptionType!!,
        if ((seenFields and 2) == 0) "" else purchaseToken!!,
        if ((seenFields and 4) == 0) null else currency,
        if ((seenFields and 8) == 0) null else purchaseDate,
        if ((seenFields and 16) == 0) null else price,
    )

    companion object {}
}
