/*
 * Converts NotificationDetailsCacheEntity to and from protobuf fields 1 to 5: a title, a body, a
 * Long start date, a list of Int repeat intervals and a deep link. The strings and the Long use
 * the decoder's primitive element calls. The list uses the entity's serializers table at index 3.
 * deserialize starts each local at its default, so absent fields need no fallback. serialize
 * leaves out fields equal to those defaults unless the format encodes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cache.proto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.protobuf.ProtoNumber
import kotlinx.serialization.protobuf.ProtoPacked

@OptIn(InternalSerializationApi::class)
object ScheduledNotificationDetailsSerializer :
    GeneratedSerializer<NotificationDetailsCacheEntity> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("org.quasania.android.cache.model.proto.NotificationDetailsCacheEntity", this, 5)
          .also {
            it.addElement(
                "title",
                true,
            )
            it.pushAnnotation(ProtoNumber(1))
            it.addElement(
                "body",
                true,
            )
            it.pushAnnotation(ProtoNumber(2))
            it.addElement(
                "startDate",
                true,
            )
            it.pushAnnotation(ProtoNumber(3))
            it.addElement(
                "repeatInterval",
                true,
            )
            // Both annotations follow repeatInterval's addElement, so both attach to it: it
            // becomes field 4, and ProtoPacked asks for its Ints to be written as one packed run
            // rather than one tag per number.
            it.pushAnnotation(ProtoPacked())
            it.pushAnnotation(ProtoNumber(4))
            it.addElement(
                "deepLink",
                true,
            )
            it.pushAnnotation(ProtoNumber(5))
          }

  /**
   * Order matches the descriptor; only index 3, the list, needs a serializer looked up from the
   * entity.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(
          String.serializer(),
          String.serializer(),
          Long.serializer(),
          NotificationDetailsCacheEntity.serializers[3].value,
          String.serializer(),
      )

  override fun deserialize(decoder: Decoder): NotificationDetailsCacheEntity {
    val localDecoder = decoder.beginStructure(descriptor)
    val serializers = NotificationDetailsCacheEntity.serializers
    var mask = 0
    // These starting values are the ones serialize treats as defaults, so a field that serialize
    // left out decodes back to the same value; an empty body stays empty.
    var title: String = ""
    var body: String = ""
    var startDate = 0L
    var repeatInterval: List<*> = emptyList<Int>()
    var deepLink: String = ""
    var reading = true
    while (reading) {
      when (val elementIndex = localDecoder.decodeElementIndex(descriptor)) {
        -1 -> {
          reading = false
        }
        0 -> {
          title = localDecoder.decodeStringElement(descriptor, 0)
          mask = mask or 1
        }
        1 -> {
          body = localDecoder.decodeStringElement(descriptor, 1)
          mask = mask or 2
        }
        2 -> {
          startDate = localDecoder.decodeLongElement(descriptor, 2)
          mask = mask or 4
        }
        3 -> {
          // The current list goes in as the previous value, letting the format merge repeats of
          // field 4 with what it already read.
          repeatInterval =
              localDecoder.decodeSerializableElement(
                  descriptor,
                  3,
                  serializers[3].value,
                  repeatInterval,
              ) as List<*>
          mask = mask or 8
        }
        4 -> {
          deepLink = localDecoder.decodeStringElement(descriptor, 4)
          mask = mask or 16
        }
        else -> {
          throw UnknownFieldException(elementIndex)
        }
      }
    }
    localDecoder.endStructure(descriptor)
    // The cast to List<Int> checks only the List type at run time.
    return NotificationDetailsCacheEntity(title, body, startDate, repeatInterval as List<Int>, deepLink)
  }

  override fun serialize(encoder: Encoder, value: NotificationDetailsCacheEntity) {
    val localEncoder = encoder.beginStructure(descriptor)
    val serializers = NotificationDetailsCacheEntity.serializers
    // Each field is written if the format encodes defaults or the field differs from its default;
    // with defaults off, a startDate of 0 is dropped and read back as 0L.
    if (localEncoder.shouldEncodeElementDefault(descriptor, 0) || value.title != "") {
      localEncoder.encodeStringElement(descriptor, 0, value.title)
    }
    if (localEncoder.shouldEncodeElementDefault(descriptor, 1) || value.body != "") {
      localEncoder.encodeStringElement(descriptor, 1, value.body)
    }
    if (localEncoder.shouldEncodeElementDefault(descriptor, 2) || value.startDate != 0L) {
      localEncoder.encodeLongElement(descriptor, 2, value.startDate)
    }
    if (localEncoder.shouldEncodeElementDefault(descriptor, 3) ||
        value.repeatInterval != emptyList<Int>()) {
      localEncoder.encodeSerializableElement(
          descriptor,
          3,
          serializers[3].value as KSerializer<Any?>,
          value.repeatInterval,
      )
    }
    if (localEncoder.shouldEncodeElementDefault(descriptor, 4) || value.deepLink != "") {
      localEncoder.encodeStringElement(descriptor, 4, value.deepLink)
    }
    localEncoder.endStructure(descriptor)
  }
}
