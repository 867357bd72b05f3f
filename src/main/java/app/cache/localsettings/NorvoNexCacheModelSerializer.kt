/*
 * Converts a NorvoNexCacheModel to and from a two-element structure, with general at index 0 and
 * reflections at index 1, each handled by NorvoNexCacheModelSettingSerializer. deserialize takes
 * element indices as the decoder reports them until DECODE_DONE and builds the model once at the
 * end. serialize writes an element only when the format asks for defaults or the value differs
 * from Setting(0, false). NorvoNexCacheModelSettingSerializer in turn omits a false flag and a
 * zero duration, so with defaults off a fully default model encodes as an empty structure and
 * reads back as the same two Setting(0, false) values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.localsettings

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for NorvoNexCacheModel. Both elements are optional, and a missing one takes
 * the default the model's constructor applies for it.
 */
public object NorvoNexCacheModelSerializer : GeneratedSerializer<NorvoNexCacheModel> {
    /**
     * Each element's index is the position of its addElement call, so general is 0 and reflections
     * is 1. deserialize, serialize and childSerializers all use those literal indices and must
     * change together with this order. The true argument marks both elements optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.quasania.android.cache.localsettings.NorvoNexCacheModel", this, 2)
            .apply {
                addElement("general", true)
                addElement("reflections", true)
            }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            NorvoNexCacheModelSettingSerializer,
            NorvoNexCacheModelSettingSerializer,
        )

    /**
     * Unlike the outer model, elements here are read as non-null values. An element that is absent
     * stays null until it is replaced by Setting(0, false), the same default that serialize skips.
     */
    override fun deserialize(decoder: Decoder): NorvoNexCacheModel =
        decoder.decodeStructure(descriptor) {
            // One bit per element read
            var seen0 = 0
            var general: NorvoNexCacheModel.Setting? = null
            var reflections: NorvoNexCacheModel.Setting? = null

            while (true) {
                // Any index other than DECODE_DONE, 0 or 1, such as CompositeDecoder.UNKNOWN_NAME,
                // reaches else and aborts the decode with UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        general =
                            decodeSerializableElement(descriptor, 0, NorvoNexCacheModelSettingSerializer, general)
                        seen0 = seen0 or 1
                    }

                    1 -> {
                        reflections =
                            decodeSerializableElement(descriptor, 1, NorvoNexCacheModelSettingSerializer, reflections)
                        seen0 = seen0 or 2
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            NorvoNexCacheModel(
                general ?: NorvoNexCacheModel.Setting(0, false),
                reflections ?: NorvoNexCacheModel.Setting(0, false),
            )
        }

    override fun serialize(
        encoder: Encoder,
        value: NorvoNexCacheModel,
    ) {
        encoder.encodeStructure(descriptor) {
            // Example with defaults off: general = Setting(0, false) and reflections = Setting(30,
            // true) writes only reflections, and reading that back fills general with Setting(0,
            // false) again. The skip test compares with != and so rests on Setting's equals.
            if (shouldEncodeElementDefault(descriptor, 0) || value.general != NorvoNexCacheModel.Setting(0, false)) {
                encodeSerializableElement(descriptor, 0, NorvoNexCacheModelSettingSerializer, value.general)
            }

            if (shouldEncodeElementDefault(descriptor, 1) || value.reflections != NorvoNexCacheModel.Setting(0, false)) {
                encodeSerializableElement(descriptor, 1, NorvoNexCacheModelSettingSerializer, value.reflections)
            }
        }
    }
}
