/*
 * Serializes the GarraFen preferences model with kotlinx.serialization and treats every element as
 * required. serialize writes all five elements on every call, nulls included. deserialize sets a
 * mask bit for each element it reads and rejects input that lacks any of them, so the encoder's
 * output carries every key the decoder needs. The two list serializers are built lazily in one
 * shared array, which childSerializers, serialize and deserialize all read at slots 0 and 1.
 * expiryDate goes through InstantSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.localsettings

import serialization.time.InstantSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object GarraFenPreferencesCacheModelSerialization : GeneratedSerializer<GarraFenPreferencesCacheModel> {
    /**
     * Every element has isOptional = false, even the nullable ones, so each key must be present,
     * though its value may be null.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("org.quasania.android.cache.localsettings.GarraFenPreferencesCacheModel") {
        element<List<String>>("disabledTeachers", isOptional = false)
        element<List<String>>("enabledSections", isOptional = false)
        element<Int?>("index", isOptional = false)
        element<Long?>("progress", isOptional = false)
        // This descriptor comes from InstantSerializer rather than from a reified type, so the
        // element's shape follows that serializer.
        element("expiryDate", InstantSerializer.nullable.descriptor, isOptional = false)
    }

    // Serializers of the two list properties, created on first use
    private val childSerializerCache = arrayOfNulls<Lazy<KSerializer<List<String>>>>(5).also {
        // With PUBLICATION mode, concurrent first calls may each build a serializer, but every
        // caller then sees the single stored value.
        it[0] = lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) }
        it[1] = lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        childSerializerCache[0]!!.value,
        childSerializerCache[1]!!.value,
        Int.serializer().nullable,
        Long.serializer().nullable,
        InstantSerializer.nullable
    )

    override fun serialize(encoder: Encoder, value: GarraFenPreferencesCacheModel) {
        encoder.encodeStructure(descriptor) {
            // Unlike the optional-field serializers, there is no default check here, so every
            // element is written unconditionally.
            encodeSerializableElement(descriptor, 0, childSerializerCache[0]!!.value, value.disabledTeachers)
            encodeSerializableElement(descriptor, 1, childSerializerCache[1]!!.value, value.enabledSections)
            // A null index, progress or expiryDate is still written as an explicit null, which
            // keeps the key present for the required-field check.
            encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.index)
            encodeNullableSerializableElement(descriptor, 3, Long.serializer(), value.progress)
            encodeNullableSerializableElement(descriptor, 4, InstantSerializer, value.expiryDate)
        }
    }

    override fun deserialize(decoder: Decoder): GarraFenPreferencesCacheModel {
        var disabledTeachers: List<String>? = null
        var enabledSections: List<String>? = null
        var index: Int? = null
        var progress: Long? = null
        var expiryDate: kotlinx.datetime.Instant? = null
        // Bit n is set when element n is read, even when its value is null: 0x1, 0x2, 0x4, 0x8 and
        // 0x10 for indices 0 to 4. For example, input with only disabledTeachers and index gives
        // 0x5, which is not 0x1f, so the three other names are reported missing.
        var mask = 0
        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val elementIndex = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> { disabledTeachers = decodeSerializableElement(descriptor, 0, childSerializerCache[0]!!.value, disabledTeachers); mask = mask or 0x1 }
                    1 -> { enabledSections = decodeSerializableElement(descriptor, 1, childSerializerCache[1]!!.value, enabledSections); mask = mask or 0x2 }
                    2 -> { index = decodeNullableSerializableElement(descriptor, 2, Int.serializer(), index); mask = mask or 0x4 }
                    3 -> { progress = decodeNullableSerializableElement(descriptor, 3, Long.serializer(), progress); mask = mask or 0x8 }
                    4 -> { expiryDate = decodeNullableSerializableElement(descriptor, 4, InstantSerializer, expiryDate); mask = mask or 0x10 }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        // All five fields must be present in the input
        if ((mask and 0x1f) != 0x1f) throwMissingFieldException(mask, 0x1f, descriptor)
        // Reaching here means bits 0 and 1 are set, so both lists were assigned by
        // decodeSerializableElement and the !! operators hold.
        return GarraFenPreferencesCacheModel(disabledTeachers!!, enabledSections!!, index, progress, expiryDate)
    }
}
