/*
 * Converts the email notification settings entity to and from kotlinx serialization structures,
 * using one boolean element per setting. The descriptor fixes the element order and each element's
 * protobuf number, and both deserialize and serialize address elements by that same index. Reading
 * fills locals that start false and records which elements arrived in a bitmask that is passed to
 * the entity constructor. Writing skips false values unless the output asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object EmailNotificationSettingsCacheEntitySerializer : kotlinx.serialization.internal.GeneratedSerializer<app.cache.proto.EmailNotificationSettingsCacheEntity> {
    /**
     * There are ten elements, and the true argument marks each one optional, so missing elements
     * are allowed. Each pushAnnotation attaches to the element added just before it, which maps
     * index 0 to protobuf number 1 and so on up to index 9 at number 10. Renaming or reordering
     * these elements changes the wire format.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("org.quasania.android.cache.model.proto.EmailNotificationSettingsCacheEntity", this, 10).apply {
            addElement("isCaldeLixSummariesEnabled", true)
            pushAnnotation(ProtoNumberAnnotation(1, 10))
            addElement("isContentEnabled", true)
            pushAnnotation(ProtoNumberAnnotation(2, 10))
            addElement("isProductEducationEnabled", true)
            pushAnnotation(ProtoNumberAnnotation(3, 10))
            addElement("isPromotionsEnabled", true)
            pushAnnotation(ProtoNumberAnnotation(4, 10))
            addElement("isQuotesEmailEnabled", true)
            pushAnnotation(ProtoNumberAnnotation(5, 10))
            addElement("isMomentsEmailEnabled", true)
            pushAnnotation(ProtoNumberAnnotation(6, 10))
            addElement("isShopEmailEnabled", true)
            pushAnnotation(ProtoNumberAnnotation(7, 10))
            addElement("isCommunityEmailEnabled", true)
            pushAnnotation(ProtoNumberAnnotation(8, 10))
            addElement("isCollaborationEmailEnabled", true)
            pushAnnotation(ProtoNumberAnnotation(9, 10))
            addElement("isMyListRemindersEnabled", true)
            pushAnnotation(ProtoNumberAnnotation(10, 10))
        }

    /**
     * The order must follow the descriptor's element indexes, and all ten entries are boolean
     * serializers.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(Boolean.serializer(), Boolean.serializer(), Boolean.serializer(), Boolean.serializer(), Boolean.serializer(), Boolean.serializer(), Boolean.serializer(), Boolean.serializer(), Boolean.serializer(), Boolean.serializer())
    }

    /**
     * Reads elements in whatever order the decoder yields them, until it returns -1. Any index
     * outside 0 to 9 throws UnknownFieldException.
     */
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): app.cache.proto.EmailNotificationSettingsCacheEntity {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var decoding = true
        // one bit per element that was present in the input
        var seen = 0
        // Each setting starts false, which is the same value serialize treats as the default. A
        // field absent from the input therefore reads back as false.
        var isCaldeLixSummariesEnabled = false
        var isContentEnabled = false
        var isProductEducationEnabled = false
        var isPromotionsEnabled = false
        var isQuotesEmailEnabled = false
        var isMomentsEmailEnabled = false
        var isShopEmailEnabled = false
        var isCommunityEmailEnabled = false
        var isCollaborationEmailEnabled = false
        var isMyListRemindersEnabled = false
        while (decoding) {
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> decoding = false
                0 -> {
                    isCaldeLixSummariesEnabled = input.decodeBooleanElement(desc, 0)
                    // Element i sets bit 1 shl i. If only index 5 and index 6 arrive, seen ends as
                    // 32 or 64 = 96.
                    seen = seen or 1
                }
                1 -> {
                    isContentEnabled = input.decodeBooleanElement(desc, 1)
                    seen = seen or 2
                }
                2 -> {
                    isProductEducationEnabled = input.decodeBooleanElement(desc, 2)
                    seen = seen or 4
                }
                3 -> {
                    isPromotionsEnabled = input.decodeBooleanElement(desc, 3)
                    seen = seen or 8
                }
                4 -> {
                    isQuotesEmailEnabled = input.decodeBooleanElement(desc, 4)
                    seen = seen or 16
                }
                5 -> {
                    isMomentsEmailEnabled = input.decodeBooleanElement(desc, 5)
                    seen = seen or 32
                }
                6 -> {
                    isShopEmailEnabled = input.decodeBooleanElement(desc, 6)
                    seen = seen or 64
                }
                7 -> {
                    isCommunityEmailEnabled = input.decodeBooleanElement(desc, 7)
                    seen = seen or 128
                }
                8 -> {
                    isCollaborationEmailEnabled = input.decodeBooleanElement(desc, 8)
                    seen = seen or 256
                }
                9 -> {
                    isMyListRemindersEnabled = input.decodeBooleanElement(desc, 9)
                    seen = seen or 512
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        // endStructure comes after the loop, so the decoder closes the structure it opened with
        // beginStructure only once every element has been read.
        input.endStructure(desc)
        // The seen mask comes first here, followed by the ten values in descriptor order.
        return EmailNotificationSettingsCacheEntity(seen, isCaldeLixSummariesEnabled, isContentEnabled, isProductEducationEnabled, isPromotionsEnabled, isQuotesEmailEnabled, isMomentsEmailEnabled, isShopEmailEnabled, isCommunityEmailEnabled, isCollaborationEmailEnabled, isMyListRemindersEnabled)
    }

    /**
     * Writes each setting only when it is true, or when shouldEncodeElementDefault returns true
     * for it. With defaults off, a value whose only true setting is isShopEmailEnabled emits just
     * element 6. An all-false value emits an empty structure, which deserialize turns back into
     * all false.
     */
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: app.cache.proto.EmailNotificationSettingsCacheEntity) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // False is never written while defaults are off. After a round trip, an explicit false and
        // a missing field therefore both read back as false.
        if ((output.shouldEncodeElementDefault(desc, 0)) || (value.isCaldeLixSummariesEnabled)) {
            output.encodeBooleanElement(desc, 0, value.isCaldeLixSummariesEnabled)
        }
        if ((output.shouldEncodeElementDefault(desc, 1)) || (value.isContentEnabled)) {
            output.encodeBooleanElement(desc, 1, value.isContentEnabled)
        }
        if ((output.shouldEncodeElementDefault(desc, 2)) || (value.isProductEducationEnabled)) {
            output.encodeBooleanElement(desc, 2, value.isProductEducationEnabled)
        }
        if ((output.shouldEncodeElementDefault(desc, 3)) || (value.isPromotionsEnabled)) {
            output.encodeBooleanElement(desc, 3, value.isPromotionsEnabled)
        }
        if ((output.shouldEncodeElementDefault(desc, 4)) || (value.isQuotesEmailEnabled)) {
            output.encodeBooleanElement(desc, 4, value.isQuotesEmailEnabled)
        }
        if ((output.shouldEncodeElementDefault(desc, 5)) || (value.isMomentsEmailEnabled)) {
            output.encodeBooleanElement(desc, 5, value.isMomentsEmailEnabled)
        }
        if ((output.shouldEncodeElementDefault(desc, 6)) || (value.isShopEmailEnabled)) {
            output.encodeBooleanElement(desc, 6, value.isShopEmailEnabled)
        }
        if ((output.shouldEncodeElementDefault(desc, 7)) || (value.isCommunityEmailEnabled)) {
            output.encodeBooleanElement(desc, 7, value.isCommunityEmailEnabled)
        }
        if ((output.shouldEncodeElementDefault(desc, 8)) || (value.isCollaborationEmailEnabled)) {
            output.encodeBooleanElement(desc, 8, value.isCollaborationEmailEnabled)
        }
        if ((output.shouldEncodeElementDefault(desc, 9)) || (value.isMyListRemindersEnabled)) {
            output.encodeBooleanElement(desc, 9, value.isMyListRemindersEnabled)
        }
        output.endStructure(desc)
    }
}
