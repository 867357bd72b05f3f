/*
 * Converts the remote notification settings entity, which holds three boolean toggles, to and from
 * kotlinx serialization structures. deserialize reads elements in any order into locals that start
 * false, and passes the entity a bitmask of the elements it saw. serialize writes only the toggles
 * that are true, unless the output asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object RemoteNotificationSettingsCacheEntitySerializer : kotlinx.serialization.internal.GeneratedSerializer<app.cache.proto.RemoteNotificationSettingsCacheEntity> {
    /**
     * Indexes 0 to 2 map to protobuf numbers 1 to 3 through the pushAnnotation after each
     * addElement, and all three elements are optional.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("org.quasania.android.cache.model.proto.RemoteNotificationSettingsCacheEntity", this, 3).apply {
            addElement("isReminderEnabled", true)
            pushAnnotation(ProtoNumberAnnotation(1, 27))
            addElement("isMomentEnabled", true)
            pushAnnotation(ProtoNumberAnnotation(2, 27))
            addElement("isQuoteEnabled", true)
            pushAnnotation(ProtoNumberAnnotation(3, 27))
        }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(Boolean.serializer(), Boolean.serializer(), Boolean.serializer())
    }

    /**
     * Loops until decodeElementIndex returns -1. Any other index outside 0 to 2 throws
     * UnknownFieldException.
     */
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): app.cache.proto.RemoteNotificationSettingsCacheEntity {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var decoding = true
        // one bit per element that was present in the input
        var seen = 0
        var isReminderEnabled = false
        var isMomentEnabled = false
        var isQuoteEnabled = false
        while (decoding) {
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> decoding = false
                0 -> {
                    isReminderEnabled = input.decodeBooleanElement(desc, 0)
                    // Bits 1, 2 and 4 mark indexes 0, 1 and 2. Input with only isQuoteEnabled
                    // yields seen = 4.
                    seen = seen or 1
                }
                1 -> {
                    isMomentEnabled = input.decodeBooleanElement(desc, 1)
                    seen = seen or 2
                }
                2 -> {
                    isQuoteEnabled = input.decodeBooleanElement(desc, 2)
                    seen = seen or 4
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // The mask goes first, followed by the toggles in descriptor order.
        return RemoteNotificationSettingsCacheEntity(seen, isReminderEnabled, isMomentEnabled, isQuoteEnabled)
    }

    /**
     * With defaults off, a value with reminder set to true and the other toggles false writes only
     * element 0. Reading it back restores the same value, because absent toggles start false.
     */
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: app.cache.proto.RemoteNotificationSettingsCacheEntity) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        if ((output.shouldEncodeElementDefault(desc, 0)) || (value.isReminderEnabled)) {
            output.encodeBooleanElement(desc, 0, value.isReminderEnabled)
        }
        if ((output.shouldEncodeElementDefault(desc, 1)) || (value.isMomentEnabled)) {
            output.encodeBooleanElement(desc, 1, value.isMomentEnabled)
        }
        if ((output.shouldEncodeElementDefault(desc, 2)) || (value.isQuoteEnabled)) {
            output.encodeBooleanElement(desc, 2, value.isQuoteEnabled)
        }
        output.endStructure(desc)
    }
}
