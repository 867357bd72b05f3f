/*
 * Converts LegacyBackgroundAudioRemoteModel to and from any kotlinx.serialization format, using
 * five nullable elements: an enabled flag, two volume floats, a category string and a progress
 * map. The descriptor from init fixes names and indices, and childSerializers, deserialize and
 * serialize must follow them in the same order. The map element's serializer is not built here; it
 * is taken lazily from the model's serializers array at position 4. Decoding records the indices
 * that are present in a bitmask passed to the constructor. Encoding writes every element
 * unconditionally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.localsettings.remote

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object LegacyBackgroundAudioRemoteModelSerializer :
    GeneratedSerializer<LegacyBackgroundAudioRemoteModel> {
    override val descriptor: SerialDescriptor

    init {
        // The count 5 must match the number of addElement calls. Each element is added with false,
        // so the descriptor reports none as optional, yet deserialize still accepts missing keys
        // and leaves them null.
        val generatedDescriptor = PluginGeneratedSerialDescriptor("org.quasania.android.remote.localsettings.LegacyBackgroundAudioRemoteModel", this, 5)
        generatedDescriptor.addElement("enabled", false)
        generatedDescriptor.addElement("volume", false)
        generatedDescriptor.addElement("volumeWeb", false)
        generatedDescriptor.addElement("selectedCategory", false)
        generatedDescriptor.addElement("progress", false)
        descriptor = generatedDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry 4 of the model's serializers is a Lazy whose value is the progress map serializer.
        // It is cast to KSerializer<Map<*, *>> so it can be wrapped as nullable like the other
        // four.
        val lazy = LegacyBackgroundAudioRemoteModel.serializers[4]
        val enabledSerializer = BooleanSerializer.nullable
        val floatSerializer = FloatSerializer
        return arrayOf<KSerializer<*>>(
            enabledSerializer,
            floatSerializer.nullable,
            floatSerializer.nullable,
            StringSerializer.nullable,
            (lazy.value as KSerializer<Map<*, *>>).nullable
        )
    }

    public override fun deserialize(decoder: Decoder): LegacyBackgroundAudioRemoteModel {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // The Lazy is fetched once before the loop, and its value is only resolved when a progress
        // element actually appears.
        val lazy = LegacyBackgroundAudioRemoteModel.serializers[4]
        // one bit per element index that was present in the input
        var seen = 0
        var reading = true
        // All locals start null, so a key missing from the input and a key present with a null
        // value produce the same field. Only the mask tells them apart.
        var enabled: Boolean? = null
        var volume: Float? = null
        var volumeWeb: Float? = null
        var selectedCategory: String? = null
        var progress: Map<*, *>? = null
        while (reading) {
            val index = composite.decodeElementIndex(descriptor)
            // Index -1 ends the structure. A repeated key overwrites the earlier value, and an
            // index above 4 throws UnknownFieldException.
            when (index) {
                -1 -> reading = false
                0 -> {
                    enabled = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        BooleanSerializer,
                        enabled
                    )
                    seen = seen or 1
                }

                1 -> {
                    volume = composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        FloatSerializer,
                        volume
                    )
                    seen = seen or 2
                }

                2 -> {
                    volumeWeb = composite.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        FloatSerializer,
                        volumeWeb
                    )
                    seen = seen or 4
                }

                3 -> {
                    selectedCategory = composite.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        StringSerializer,
                        selectedCategory
                    )
                    seen = seen or 8
                }

                4 -> {
                    progress = composite.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        lazy.value as KSerializer<Map<*, *>>,
                        progress
                    )
                    seen = seen or 16
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Example: input with only enabled and progress gives seen = 1 or 16 = 17, with volume,
        // volumeWeb and selectedCategory left null.
        return LegacyBackgroundAudioRemoteModel(seen, enabled, volume, volumeWeb, selectedCategory, progress)
    }

    override fun serialize(encoder: Encoder, value: LegacyBackgroundAudioRemoteModel) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val lazy = LegacyBackgroundAudioRemoteModel.serializers[4]
        // Unlike IxriDorSettingsRemoteModelSerializer, this writes all five elements in index
        // order even when they are null, so how nulls appear in the output is left to the format.
        composite.encodeNullableSerializableElement(
            descriptor,
            0,
            BooleanSerializer,
            value.enabled
        )
        composite.encodeNullableSerializableElement(
            descriptor,
            1,
            FloatSerializer,
            value.volume
        )
        composite.encodeNullableSerializableElement(
            descriptor,
            2,
            FloatSerializer,
            value.volumeWeb
        )
        composite.encodeNullableSerializableElement(
            descriptor,
            3,
            StringSerializer,
            value.selectedCategory
        )
        composite.encodeNullableSerializableElement(
            descriptor,
            4,
            lazy.value as KSerializer<Map<*, *>>,
            value.progress
        )
        composite.endStructure(descriptor)
    }
}
