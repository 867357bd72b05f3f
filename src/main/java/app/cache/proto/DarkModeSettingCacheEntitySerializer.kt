/*
 * Reads and writes DarkModeSettingCacheEntity as a structure with one optional element, "value",
 * whose serializer comes from DarkModeSettingCacheEntity.serializers[0]. The descriptor supplies
 * the element name and index that deserialize and serialize pass to the decoder and encoder, and
 * childSerializers lists the same serializer at that index. Reading collects the value plus a
 * bitmask of the elements seen and hands both to the constructor. Writing leaves the value out
 * when it equals DarkModeSettingSystemDefault, unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("UNCHECKED_CAST")
object DarkModeSettingCacheEntitySerializer : GeneratedSerializer<DarkModeSettingCacheEntity> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.quasania.android.cache.model.proto.DarkModeSettingCacheEntity", this, 1).apply {
        addElement("value", true)
        pushAnnotation(ProtoNumberAnnotation(1, 9))
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            DarkModeSettingCacheEntity.serializers[0].value as KSerializer<*>,
        )

    override fun deserialize(decoder: Decoder): DarkModeSettingCacheEntity {
        var `value$value`: DarkModeSetting? = null

        // Bit 1 is set once element 0 has been read. If the element is absent, the constructor
        // receives mask 0 and a null value.
        var `field$mutable` = 0
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                0 -> {
                    `value$value` = decoder.decodeSerializableElement(descriptor, 0, DarkModeSettingCacheEntity.serializers[0].value as KSerializer<DarkModeSetting>, `value$value`)
                    `field$mutable` = `field$mutable` or 1
                }
                -1 -> break@loop
                else -> throw UnknownFieldException(index = index)
            }
        }
        decoder.endStructure(descriptor)
        return DarkModeSettingCacheEntity(`seen$0` = `field$mutable`, value = `value$value`)
    }

    override fun serialize(encoder: Encoder, value: DarkModeSettingCacheEntity) {
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        // With an encoder that skips defaults, an entity holding DarkModeSettingSystemDefault is
        // written as an empty structure.
        if (encoder.shouldEncodeElementDefault(descriptor, 0) || value.value != DarkModeSetting.DarkModeSettingSystemDefault) {
            encoder.encodeSerializableElement(descriptor = descriptor, index = 0, serializer = DarkModeSettingCacheEntity.serializers[0].value as KSerializer<DarkModeSetting>, value = value.value)
        }
        encoder.endStructure(descriptor)
    }
}
