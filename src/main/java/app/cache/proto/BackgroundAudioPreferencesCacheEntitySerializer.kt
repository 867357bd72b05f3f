/*
 * Converts BackgroundAudioPreferencesCacheEntity to and from a kotlinx.serialization structure of
 * three optional elements with protobuf numbers 1 to 3: two nullable settings objects, both
 * handled by BackgroundAudioTypeSettingsCacheSerializer, and a string-keyed progress map. The
 * descriptor fixes the element indices 0 to 2. Serialize, deserialize and childSerializers all use
 * those indices, so the four must keep the same order. Serialize writes only elements that differ
 * from their defaults, unless the format asks for defaults. Deserialize fills whatever elements
 * arrive, and missing ones fall back to null or an empty map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.protobuf.ProtoNumber

@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object BackgroundAudioPreferencesCacheEntitySerializer :
    GeneratedSerializer<BackgroundAudioPreferencesCacheEntity> {
    /**
     * An element's index is its position in this block, while ProtoNumber sets its wire tag, so
     * index 0 is tag 1 and index 2 is tag 3. The final true marks each element optional, which
     * lets deserialize accept input that omits it.
     */
    public override val descriptor: SerialDescriptor = buildClassSerialDescriptor("org.quasania.android.cache.model.proto.BackgroundAudioPreferencesCacheEntity") {
        element("general", BackgroundAudioTypeSettingsCacheSerializer.nullable.descriptor,
                listOf(ProtoNumber(1)), true)
        element("practice", BackgroundAudioTypeSettingsCacheSerializer.nullable.descriptor,
                listOf(ProtoNumber(2)), true)
        // The map serializer comes from the third slot of the companion's serializers table, the
        // same slot that childSerializers, serialize and deserialize read.
        element("progress",
                BackgroundAudioPreferencesCacheEntity.Companion.serializers[2]!!.value.descriptor,
                listOf(ProtoNumber(3)), true)
    }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        BackgroundAudioTypeSettingsCacheSerializer.nullable,
        BackgroundAudioTypeSettingsCacheSerializer.nullable,
        BackgroundAudioPreferencesCacheEntity.Companion.serializers[2]!!.value,
    )

    public override fun serialize(
        encoder: Encoder,
        `value`: BackgroundAudioPreferencesCacheEntity,
    ) {
        val structEncoder = encoder.beginStructure(descriptor)
        // Example: with general null, practice set, progress empty and defaults not requested,
        // only tag 2 is written.
        if (structEncoder.shouldEncodeElementDefault(descriptor, 0) || `value`.general != null)
            structEncoder.encodeNullableSerializableElement(descriptor, 0,
                    BackgroundAudioTypeSettingsCacheSerializer, value.general)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 1) || `value`.practice != null)
            structEncoder.encodeNullableSerializableElement(descriptor, 1,
                    BackgroundAudioTypeSettingsCacheSerializer, value.practice)
        // The map counts as default only when it equals an empty map, so a map with any entry is
        // always written.
        if (structEncoder.shouldEncodeElementDefault(descriptor, 2) ||
                `value`.progress != emptyMap<String, BackgroundAudioTypeProgressCacheEntity>())
            structEncoder.encodeSerializableElement(descriptor, 2,
                    BackgroundAudioPreferencesCacheEntity.Companion.serializers[2]!!.value
                            as KSerializer<Map<String, BackgroundAudioTypeProgressCacheEntity>>,
                    value.progress)
        structEncoder.endStructure(descriptor)
    }

    public override fun deserialize(decoder: Decoder): BackgroundAudioPreferencesCacheEntity {
        var general1: BackgroundAudioTypeSettingsCacheEntity? = null
        var practice1: BackgroundAudioTypeSettingsCacheEntity? = null
        var progress1: Map<String, BackgroundAudioTypeProgressCacheEntity>? = null
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    general1 = input.decodeNullableSerializableElement(descriptor, 0,
                            BackgroundAudioTypeSettingsCacheSerializer, general1)
                }

                1 -> {
                    practice1 = input.decodeNullableSerializableElement(descriptor, 1,
                            BackgroundAudioTypeSettingsCacheSerializer, practice1)
                }

                2 -> {
                    // progress1 is passed back in as the previous value, so the map serializer
                    // receives whatever an earlier occurrence of this element produced.
                    progress1 = input.decodeSerializableElement(descriptor, 2,
                            BackgroundAudioPreferencesCacheEntity.Companion.serializers[2]!!.value
                                    as KSerializer<Map<String, BackgroundAudioTypeProgressCacheEntity>>,
                            progress1)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // A missing progress element falls back to the empty default.
        return BackgroundAudioPreferencesCacheEntity(general = general1, practice = practice1,
                progress = progress1 ?: emptyMap())
    }
}
