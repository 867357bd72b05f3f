/*
 * Converts ReminderOptionCacheEntity to and from a four-element structure: isEnabled, hour, minute
 * and a list of ReminderRepeatOption2. The list's serializer comes from the entity's companion
 * lazySerializers at index 3, and childSerializers, deserialize and serialize all use it.
 * Deserialize records which elements arrived in a bit mask and hands that mask to the constructor
 * with the values. Serialize drops any field equal to false, 0 or an empty list unless the encoder
 * asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ReminderOptionCacheEntitySerializer :
    GeneratedSerializer<ReminderOptionCacheEntity> {

    override val descriptor : SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "org.quasania.android.cache.model.proto.ReminderOptionCacheEntity",
        generatedSerializer = this,
        elementsCount = 4,
    ).also {
        it.addElement("isEnabled", true)
        it.pushAnnotation(ProtoNumberAnnotation(1, 26))
        it.addElement("hour", true)
        it.pushAnnotation(ProtoNumberAnnotation(2, 26))
        it.addElement("minute", true)
        it.pushAnnotation(ProtoNumberAnnotation(3, 26))
        it.addElement("reminderRepeatOptions", true)
        it.pushAnnotation(ProtoNumberAnnotation(4, 26))
    }

    /**
     * Each position must match its descriptor index. The list entry is taken from
     * lazySerializers[3] instead of being built here.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanSerializer,
        IntSerializer,
        IntSerializer,
        ReminderOptionCacheEntity.lazySerializers[3].value
    )

    override fun deserialize(decoder: Decoder): ReminderOptionCacheEntity {
        val logicalDecoder = decoder
        val compositeDecoder = logicalDecoder.beginStructure(descriptor)
        // The array is read once per call, so the loop can take index 3 from it each time the list
        // element appears.
        val localLazySerializers = ReminderOptionCacheEntity.lazySerializers
        // One bit per field that was present in the input
        var localBitMask = 0
        var localIsEnabled = false
        var localHour = 0
        var localMinute = 0
        // This stays null when the list element is absent, and the constructor then receives null
        // together with a mask lacking bit 8.
        var localReminderRepeatOptions: List<ReminderRepeatOption2>? = null
        var reading = true
        while (reading) {
            // Bits follow index order: isEnabled 1, hour 2, minute 4, list 8. Input with only hour
            // and the list gives 2 or 8 = 10.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    localIsEnabled = compositeDecoder.decodeBooleanElement(descriptor, 0)
                    localBitMask = localBitMask or 1
                }
                1 -> {
                    localHour = compositeDecoder.decodeIntElement(descriptor, 1)
                    localBitMask = localBitMask or 2
                }
                2 -> {
                    localMinute = compositeDecoder.decodeIntElement(descriptor, 2)
                    localBitMask = localBitMask or 4
                }
                3 -> {
                    // The list read so far is passed back in, so a format that merges repeated
                    // list elements can extend it instead of starting over.
                    localReminderRepeatOptions = compositeDecoder.decodeSerializableElement(descriptor, 3, localLazySerializers[3].value as KSerializer<List<ReminderRepeatOption2>>, localReminderRepeatOptions)
                    localBitMask = localBitMask or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return ReminderOptionCacheEntity(localBitMask, localIsEnabled, localHour, localMinute, localReminderRepeatOptions)
    }

    override fun serialize(encoder: Encoder, value: ReminderOptionCacheEntity) {
        val logicalEncoder = encoder
        val compositeEncoder = logicalEncoder.beginStructure(descriptor)
        val localLazySerializers = ReminderOptionCacheEntity.lazySerializers
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || (value.isEnabled != false)) {
            compositeEncoder.encodeBooleanElement(descriptor, 0, value.isEnabled)
        }
        // Inverting twice restores the original value, so this is the same test as hour != 0. An
        // hour of 0 is skipped and an hour of 7 is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || (value.hour.toLong().inv().inv() != 0L)) {
            compositeEncoder.encodeIntElement(descriptor, 1, value.hour)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || (value.minute.toLong().inv().inv() != 0L)) {
            compositeEncoder.encodeIntElement(descriptor, 2, value.minute)
        }
        // List equality compares contents, so any empty list counts as the default and is skipped.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || (value.reminderRepeatOptions != emptyList<ReminderRepeatOption2>())) {
            compositeEncoder.encodeSerializableElement(descriptor, 3, localLazySerializers[3].value as KSerializer<List<ReminderRepeatOption2>>, value.reminderRepeatOptions)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
