/*
 * Reads and writes SubscriptionDataModel with kotlinx.serialization across five fields at fixed
 * indices 0 to 4. The descriptor, the child serializers, the decoding branches and the encoding
 * checks must all keep that same order. Decoding records which fields it met in a bit mask. The
 * model's mask constructor then fills in defaults for the fields it did not meet. Encoding leaves
 * out fields that still hold their default unless the format asks for defaults, so a round trip
 * gives back the same values.
 */
package app.subscription.data

import kotlinx.datetime.Instant as Timestamp
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import serialization.time.NullableInstantSerializer

object SubscriptionDataModelSerializer : GeneratedSerializer<SubscriptionDataModel> {
    /**
     * Every element is marked optional, so input missing any of these names still decodes. The
     * order of addElement calls fixes the indices used below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.quasania.android.data.subscription.SubscriptionDataModel", this, 5).apply {
        addElement("subscriptionType", true)
        addElement("purchaseToken", true)
        addElement("currency", true)
        addElement("purchaseDate", true)
        addElement("price", true)
    }

    /**
     * These serializers follow the same index order; fields 2 to 4 are wrapped as nullable to
     * match their types.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        NullableInstantSerializer.INSTANCE.nullable,
        Long.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): SubscriptionDataModel {
        val descriptor = descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        // Bit i is set once element i has been read. Example: input with only subscriptionType and
        // price gives 1 or 16 = 17, so purchaseToken becomes "" and currency and purchaseDate
        // become null.
        var seenFields = 0
        var subscriptionType: String? = null
        var purchaseToken: String? = null
        var currency: String? = null
        var timestamp: Timestamp? = null
        var price: Long? = null
        while (true) {
            // The decoder returns -1 when no elements remain, which ends the loop through the
            // return below.
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> {
                    beginStructure.endStructure(descriptor)
                    return SubscriptionDataModel(seenFields, subscriptionType, purchaseToken, currency, timestamp, price)
                }

                0 -> {
                    // Only a decoded, non-null string sets bit 1, which is what lets the model
                    // constructor assert non-null for this field when the bit is set.
                    subscriptionType = beginStructure.decodeStringElement(descriptor, 0)
                    seenFields = seenFields or 1
                }

                1 -> {
                    purchaseToken = beginStructure.decodeStringElement(descriptor, 1)
                    seenFields = seenFields or 2
                }

                2 -> {
                    // The current value is passed as the old value, so a repeated key hands the
                    // decoder the value read earlier.
                    currency = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(),
                        currency
                    )
                    seenFields = seenFields or 4
                }

                3 -> {
                    timestamp = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        NullableInstantSerializer.INSTANCE,
                        timestamp
                    )
                    seenFields = seenFields or 8
                }

                4 -> {
                    price = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        Long.serializer(),
                        price
                    )
                    seenFields = seenFields or 16
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
    }

    override fun serialize(encoder: Encoder, value: SubscriptionDataModel) {
        val descriptor = descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        // A value equal to its default is written only when the format asks for defaults. On
        // reading, a missing element takes the same default back.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.subscriptionType != "") {
            beginStructure.encodeStringElement(descriptor, 0, value.subscriptionType)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.purchaseToken != "") {
            beginStructure.encodeStringElement(descriptor, 1, value.purchaseToken)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.currency != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                value.currency
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || value.purchaseDate != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                3,
                NullableInstantSerializer.INSTANCE,
                value.purchaseDate
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || value.price != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 4, Long.serializer(), value.price)
        }
        // The structure has to be closed after the last element, or the encoder's output for this
        // object is left incomplete.
        beginStructure.endStructure(descriptor)
    }
}
