/*
 * Converts GarraFenPreferencesCacheEntity to and from a structured encoding such as protobuf, one
 * field at a time. The descriptor lists five optional elements numbered 1 to 5. deserialize loops
 * over decodeElementIndex, stores each element it finds and sets a bit in a mask. After
 * endStructure it rebuilds the entity and fills any unread list with an empty one. serialize
 * writes an element only when the format encodes defaults or the value differs from its default,
 * so both sides agree on what an absent field means.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cache.proto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.protobuf.ProtoNumber

@OptIn(InternalSerializationApi::class)
object GarraFenPreferencesSerializer : GeneratedSerializer<GarraFenPreferencesCacheEntity> {
  /**
   * Element order fixes the indices 0 to 4 used by deserialize, serialize and childSerializers,
   * and the count 5 must equal the number of addElement calls; true marks each element optional,
   * so input may leave it out.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("org.quasania.android.cache.model.proto.GarraFenPreferencesCacheEntity", this, 5)
          .also {
            it.addElement(
                "disabledTeachers",
                true,
            )
            // pushAnnotation attaches to the element added just before it, so each ProtoNumber
            // must follow its own addElement; field numbers run 1 to 5 in element order.
            it.pushAnnotation(ProtoNumber(1))
            it.addElement(
                "enabledSections",
                true,
            )
            it.pushAnnotation(ProtoNumber(2))
            it.addElement(
                "index",
                true,
            )
            it.pushAnnotation(ProtoNumber(3))
            it.addElement(
                "progress",
                true,
            )
            it.pushAnnotation(ProtoNumber(4))
            it.addElement(
                "expiryDate",
                true,
            )
            it.pushAnnotation(ProtoNumber(5))
          }

  /**
   * Positions match the descriptor indices; the two lists take their serializers from the entity's
   * serializers table, and the last three are nullable because those properties may hold null.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(
          GarraFenPreferencesCacheEntity.serializers[0].value,
          GarraFenPreferencesCacheEntity.serializers[1].value,
          Int.serializer().nullable,
          Long.serializer().nullable,
          Long.serializer().nullable,
      )

  override fun deserialize(decoder: Decoder): GarraFenPreferencesCacheEntity {
    val localDecoder = decoder.beginStructure(descriptor)
    val serializers = GarraFenPreferencesCacheEntity.serializers
    // Null means not yet read; for index, progress and expiryDate it is also the final value when
    // the field never arrives, while the lists are replaced after the loop.
    var disabledTeachers: List<*>? = null
    var enabledSections: List<*>? = null
    var index: Int? = null
    var progress: Long? = null
    var expiryDate: Long? = null
    var reading = true
    // Elements 0 to 4 set bits 1, 2, 4, 8 and 16; input holding only progress ends with mask 8, so
    // bits 1 and 2 are clear and both lists become empty.
    var mask = 0
    while (reading) {
      when (val elementIndex = localDecoder.decodeElementIndex(descriptor)) {
        -1 -> {
          reading = false
        }
        0 -> {
          // The current value is passed back as the previous value, so the format can merge a
          // repeated field 1 with what it already read.
          disabledTeachers =
              localDecoder.decodeSerializableElement(
                  descriptor,
                  0,
                  serializers[0].value,
                  disabledTeachers,
              ) as List<*>?
          mask = mask or 1
        }
        1 -> {
          enabledSections =
              localDecoder.decodeSerializableElement(
                  descriptor,
                  1,
                  serializers[1].value,
                  enabledSections,
              ) as List<*>?
          mask = mask or 2
        }
        2 -> {
          index =
              localDecoder.decodeNullableSerializableElement(
                  descriptor,
                  2,
                  Int.serializer(),
                  index,
              )
          mask = mask or 4
        }
        3 -> {
          progress =
              localDecoder.decodeNullableSerializableElement(
                  descriptor,
                  3,
                  Long.serializer(),
                  progress,
              )
          mask = mask or 8
        }
        4 -> {
          expiryDate =
              localDecoder.decodeNullableSerializableElement(
                  descriptor,
                  4,
                  Long.serializer(),
                  expiryDate,
              )
          mask = mask or 16
        }
        else -> {
          // An index outside 0 to 4 has no matching property, so decoding fails with
          // UnknownFieldException instead of dropping the data.
          throw UnknownFieldException(elementIndex)
        }
      }
    }
    // endStructure comes once decodeElementIndex has returned -1 and before the entity is built;
    // the list casts below check only the List type, since element types are erased.
    localDecoder.endStructure(descriptor)
    // Lists that were not read fall back to their empty defaults
    return GarraFenPreferencesCacheEntity(
        (if ((mask and 1) == 0) emptyList<Long>() else disabledTeachers) as List<String?>,
        (if ((mask and 2) == 0) emptyList<Long>() else enabledSections) as List<String?>,
        index,
        progress,
        expiryDate,
    )
  }

  override fun serialize(encoder: Encoder, value: GarraFenPreferencesCacheEntity) {
    val localEncoder = encoder.beginStructure(descriptor)
    val serializers = GarraFenPreferencesCacheEntity.serializers
    // Empty-list equality ignores the element type, so comparing with emptyList<Long>() works;
    // with defaults off an empty list writes no field, and on decode its clear bit restores an
    // empty list.
    if (localEncoder.shouldEncodeElementDefault(descriptor, 0) ||
        value.disabledTeachers != emptyList<Long>()) {
      localEncoder.encodeSerializableElement(
          descriptor,
          0,
          serializers[0].value as KSerializer<Any?>,
          value.disabledTeachers,
      )
    }
    if (localEncoder.shouldEncodeElementDefault(descriptor, 1) ||
        value.enabledSections != emptyList<Long>()) {
      localEncoder.encodeSerializableElement(
          descriptor,
          1,
          serializers[1].value as KSerializer<Any?>,
          value.enabledSections,
      )
    }
    // Null is the default for these three, so a null value is left out and decodes back to null
    // because the locals start as null.
    if (localEncoder.shouldEncodeElementDefault(descriptor, 2) || value.index != null) {
      localEncoder.encodeNullableSerializableElement(
          descriptor,
          2,
          Int.serializer(),
          value.index,
      )
    }
    if (localEncoder.shouldEncodeElementDefault(descriptor, 3) || value.progress != null) {
      localEncoder.encodeNullableSerializableElement(
          descriptor,
          3,
          Long.serializer(),
          value.progress,
      )
    }
    if (localEncoder.shouldEncodeElementDefault(descriptor, 4) || value.expiryDate != null) {
      localEncoder.encodeNullableSerializableElement(
          descriptor,
          4,
          Long.serializer(),
          value.expiryDate,
      )
    }
    localEncoder.endStructure(descriptor)
  }
}
