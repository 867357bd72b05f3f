/*
 * Converts NorvoNexCacheEntity, which holds two Setting values named general and reflections, to
 * and from protobuf fields 1 and 2, both through NorvoNexCacheEntitySerializer. deserialize reads
 * elements in whatever order decodeElementIndex reports and marks each one in a two-bit mask. It
 * replaces a missing value with a new Setting(). serialize skips a value equal to Setting() unless
 * the format encodes defaults, so a skipped value comes back as Setting() again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cache.proto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.protobuf.ProtoNumber

@OptIn(InternalSerializationApi::class)
internal object NorvoNexSerializer :
    GeneratedSerializer<NorvoNexCacheEntity> {
  /**
   * The count 2 must equal the addElement calls, and each ProtoNumber attaches to the element
   * added just before it: general is field 1 and reflections is field 2.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor(
              "org.quasania.android.cache.model.proto.NorvoNexCacheEntity",
              this,
              2,
          )
          .also {
            it.addElement(
                "general",
                true,
            )
            it.pushAnnotation(ProtoNumber(1))
            it.addElement(
                "reflections",
                true,
            )
            it.pushAnnotation(ProtoNumber(2))
          }

  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(
          NorvoNexCacheEntitySerializer,
          NorvoNexCacheEntitySerializer,
      )

  override fun deserialize(decoder: Decoder): NorvoNexCacheEntity {
    val localDecoder = decoder.beginStructure(descriptor)
    // Null means not yet read; the mask, not a null check, decides whether a fresh Setting() takes
    // its place.
    var general: Setting? = null
    var reflections: Setting? = null
    var reading = true
    // Bit 1 marks general and bit 2 marks reflections; input with only field 2 ends with mask 2,
    // so general becomes Setting().
    var mask = 0
    while (reading) {
      when (val elementIndex = localDecoder.decodeElementIndex(descriptor)) {
        -1 -> {
          reading = false
        }
        0 -> {
          general =
              localDecoder.decodeSerializableElement(
                  descriptor,
                  0,
                  NorvoNexCacheEntitySerializer,
                  general,
              )
          mask = mask or 1
        }
        1 -> {
          reflections =
              localDecoder.decodeSerializableElement(
                  descriptor,
                  1,
                  NorvoNexCacheEntitySerializer,
                  reflections,
              )
          mask = mask or 2
        }
        else -> {
          throw UnknownFieldException(elementIndex)
        }
      }
    }
    localDecoder.endStructure(descriptor)
    // Settings that were not read fall back to fresh defaults
    return NorvoNexCacheEntity(
        (if ((mask and 1) == 0) Setting() else general) as Setting,
        (if ((mask and 2) == 0) Setting() else reflections) as Setting,
    )
  }

  override fun serialize(encoder: Encoder, value: NorvoNexCacheEntity) {
    val localEncoder = encoder.beginStructure(descriptor)
    // The field is skipped only when defaults are off and the value equals Setting(), which is
    // what deserialize rebuilds for an absent field.
    if (localEncoder.shouldEncodeElementDefault(descriptor, 0) || value.general != Setting()) {
      localEncoder.encodeSerializableElement(
          descriptor,
          0,
          NorvoNexCacheEntitySerializer,
          value.general,
      )
    }
    if (localEncoder.shouldEncodeElementDefault(descriptor, 1) ||
        value.reflections != Setting()) {
      localEncoder.encodeSerializableElement(
          descriptor,
          1,
          NorvoNexCacheEntitySerializer,
          value.reflections,
      )
    }
    localEncoder.endStructure(descriptor)
  }
}
