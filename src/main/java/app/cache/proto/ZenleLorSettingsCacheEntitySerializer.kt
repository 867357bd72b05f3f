/*
 * Serializes ZenleLorSettingsCacheEntity as four elements: a sleep-timer option, two Boolean flags
 * and a list of disabled teacher strings. The timer and list serializers come from slots 0 and 3
 * of the entity's serializers() table, looked up in each method, while the flags use the built-in
 * Boolean serializer. Decoding starts from Off, false, false and an empty list and replaces only
 * the elements present. Encoding leaves out each element equal to that default unless the format
 * forces defaults, so the defaults on both sides must stay identical.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.cache.proto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object ZenleLorSettingsCacheEntitySerializer :
    GeneratedSerializer<ZenleLorSettingsCacheEntity> {
    /**
     * All elements are optional, and each is tagged in order by the annotation pushed right after
     * it. The serial names keep the property names, including the is prefix.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.quasania.android.cache.model.proto.ZenleLorSettingsCacheEntity", this, 4).apply {
            addElement("sleepTimer", true)
            pushAnnotation(ProtoNumberAnnotation2(1, 3))
            addElement("isSleepTimerEnabled", true)
            pushAnnotation(ProtoNumberAnnotation2(2, 3))
            addElement("isDontShowSettingsEnabled", true)
            pushAnnotation(ProtoNumberAnnotation2(3, 3))
            addElement("disabledTeachers", true)
            pushAnnotation(ProtoNumberAnnotation2(4, 3))
        }

    /**
     * The array order must match the descriptor indices. Slots 1 and 2 use Boolean.serializer()
     * directly instead of the entity's table.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers =
            app.cache.proto.ZenleLorSettingsCacheEntity
                .serializers()
        return arrayOf(
            serializers[0].value as KSerializer<*>,
            Boolean.serializer(),
            Boolean.serializer(),
            serializers[3].value as KSerializer<*>,
        )
    }

    override fun deserialize(decoder: Decoder): ZenleLorSettingsCacheEntity {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers =
            app.cache.proto.ZenleLorSettingsCacheEntity
                .serializers()
        // These start values must equal the defaults compared in serialize; otherwise an element
        // left out on write would decode to a different value.
        var sleepTimer: ZenleLorTimerOption = ZenleLorTimerOption.Off
        var sleepTimerEnabled: Boolean = false
        var dontShowSettingsEnabled: Boolean = false
        var disabledTeachers: List<String> = emptyList()
        var shouldDecode = true
        while (shouldDecode) {
            // Any index outside 0 to 3 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldDecode = false
                0 -> sleepTimer = composite.decodeSerializableElement(
                    descriptor,
                    0,
                    serializers[0].value as KSerializer<ZenleLorTimerOption>,
                    sleepTimer,
                )
                1 -> sleepTimerEnabled = composite.decodeBooleanElement(descriptor, 1)
                2 -> dontShowSettingsEnabled = composite.decodeBooleanElement(descriptor, 2)
                // Passing the current list as the previous value lets the list serializer merge
                // repeated occurrences of index 3 instead of keeping only the last one.
                3 -> disabledTeachers = composite.decodeSerializableElement(
                    descriptor,
                    3,
                    serializers[3].value as KSerializer<List<String>>,
                    disabledTeachers,
                )
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure at the start of this method.
        composite.endStructure(descriptor)
        // The locals drop the is prefix: sleepTimerEnabled feeds isSleepTimerEnabled and
        // dontShowSettingsEnabled feeds isDontShowSettingsEnabled.
        return ZenleLorSettingsCacheEntity(
            sleepTimer = sleepTimer,
            isSleepTimerEnabled = sleepTimerEnabled,
            isDontShowSettingsEnabled = dontShowSettingsEnabled,
            disabledTeachers = disabledTeachers,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: ZenleLorSettingsCacheEntity,
    ) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        val serializers =
            app.cache.proto.ZenleLorSettingsCacheEntity
                .serializers()
        // Example: with defaults not forced, sleepTimer Off writes nothing and decodes back from
        // the Off start value; any other option is written through slot 0's serializer.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.sleepTimer != ZenleLorTimerOption.Off) {
            composite.encodeSerializableElement(
                descriptor,
                0,
                serializers[0].value as KSerializer<ZenleLorTimerOption>,
                value.sleepTimer,
            )
        }
        // A false flag is written only when defaults are forced, and decoding leaves the false
        // start value, so the flag round-trips either way.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.isSleepTimerEnabled != false) {
            composite.encodeBooleanElement(descriptor, 1, value.isSleepTimerEnabled)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.isDontShowSettingsEnabled != false) {
            composite.encodeBooleanElement(descriptor, 2, value.isDontShowSettingsEnabled)
        }
        // The lists are compared with equals, so an empty disabledTeachers is skipped, while a
        // list such as [a] is written through slot 3's serializer.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.disabledTeachers != emptyList<String>()) {
            composite.encodeSerializableElement(
                descriptor,
                3,
                serializers[3].value as KSerializer<List<String>>,
                value.disabledTeachers,
            )
        }
        composite.endStructure(descriptor)
    }
}
