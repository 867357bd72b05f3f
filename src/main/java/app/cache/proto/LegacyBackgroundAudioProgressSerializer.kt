/*
 * Reads and writes LegacyBackgroundAudioProgressLocalCacheEntity as a structure of five optional
 * elements, each tagged with a proto number annotation. The descriptor is built in init with this
 * object as its generated serializer, so childSerializers supplies the element serializers in
 * element order. deserialize stores each element it meets in a local and sets one bit per element
 * in seen, then passes seen to the entity's decoding constructor, which replaces each missing
 * element with its default. serialize mirrors this by skipping fields that still hold their
 * default, unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.cache.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object LegacyBackgroundAudioProgressSerializer : GeneratedSerializer<LegacyBackgroundAudioProgressLocalCacheEntity> {
    override val descriptor: SerialDescriptor

    init {
        // The order of the addElement calls defines indices 0 to 4. These indices must match
        // childSerializers, the when branches in deserialize and the bits 0x1 to 0x10. Each
        // pushAnnotation tags the element added just before it.
        descriptor = PluginGeneratedSerialDescriptor("org.quasania.android.cache.model.proto.LegacyBackgroundAudioProgressLocalCacheEntity", this, 5).apply {
            addElement("enabled", true)
            pushAnnotation(ProtoNumberAnnotation(1, 17))
            addElement("volume", true)
            pushAnnotation(ProtoNumberAnnotation(2, 17))
            addElement("volumeWeb", true)
            pushAnnotation(ProtoNumberAnnotation(3, 17))
            addElement("selectedCategory", true)
            pushAnnotation(ProtoNumberAnnotation(4, 17))
            addElement("progress", true)
            pushAnnotation(ProtoNumberAnnotation(5, 17))
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = LegacyBackgroundAudioProgressLocalCacheEntity.serializers
        // The scalar fields use nullable wrappers around the built-in serializers, so an explicit
        // null is a valid value. Progress reuses the lazy serializer from the entity companion.
        return arrayOf(
            Boolean.serializer().nullable,
            Float.serializer().nullable,
            Float.serializer().nullable,
            String.serializer().nullable,
            serializers[4]!!.value,
        )
    }

    override fun deserialize(decoder: Decoder): LegacyBackgroundAudioProgressLocalCacheEntity {
        val descriptor = descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        val serializers = LegacyBackgroundAudioProgressLocalCacheEntity.serializers
        // Bit n set means element n was decoded. For example, input that holds only volume and
        // progress gives 0x2 or 0x10 = 0x12.
        var seen = 0
        var enabled: Boolean? = null
        var volume: Float? = null
        var volumeWeb: Float? = null
        var selectedCategory: String? = null
        var progress: Map<Long, Float>? = null
        var continueLoop = true
        while (continueLoop) {
            when (val index = beginStructure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> continueLoop = false
                0 -> {
                    // The current value is passed as the previous value, so a decoder that
                    // supports merging can combine a repeated element with it.
                    enabled = beginStructure.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), enabled)
                    seen = seen or 0x1
                }
                1 -> {
                    volume = beginStructure.decodeNullableSerializableElement(descriptor, 1, Float.serializer(), volume)
                    seen = seen or 0x2
                }
                2 -> {
                    volumeWeb = beginStructure.decodeNullableSerializableElement(descriptor, 2, Float.serializer(), volumeWeb)
                    seen = seen or 0x4
                }
                3 -> {
                    selectedCategory = beginStructure.decodeNullableSerializableElement(descriptor, 3, String.serializer(), selectedCategory)
                    seen = seen or 0x8
                }
                4 -> {
                    progress = beginStructure.decodeSerializableElement(descriptor, 4, serializers[4]!!.value as KSerializer<Map<Long, Float>>, progress)
                    seen = seen or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        beginStructure.endStructure(descriptor)
        // The constructor reads seen to choose, field by field, between the decoded value and the
        // default. For progress, a clear 0x10 bit yields an empty map.
        return LegacyBackgroundAudioProgressLocalCacheEntity(seen, enabled, volume, volumeWeb, selectedCategory, progress)
    }

    override fun serialize(encoder: Encoder, value: LegacyBackgroundAudioProgressLocalCacheEntity) {
        val descriptor = descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        val serializers = LegacyBackgroundAudioProgressLocalCacheEntity.serializers
        // Each field is written only when it differs from its default (null for the scalars, an
        // empty map for progress) or when shouldEncodeElementDefault asks for defaults. A skipped
        // field decodes back to the same default.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.enabled != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.enabled)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.volume != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, Float.serializer(), value.volume)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.volumeWeb != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 2, Float.serializer(), value.volumeWeb)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || value.selectedCategory != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.selectedCategory)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || value.progress != emptyMap<Long, Float>()) {
            beginStructure.encodeSerializableElement(descriptor, 4, serializers[4]!!.value as KSerializer<Map<Long, Float>>, value.progress)
        }
        beginStructure.endStructure(descriptor)
    }
}
