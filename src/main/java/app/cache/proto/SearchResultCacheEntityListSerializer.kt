/*
 * Converts SearchResultCacheEntityList, a single list of SearchResultCacheEntity items, to and
 * from protobuf field 1. The list serializer comes from the entity's serializers table at index 0.
 * deserialize replaces a missing list with an empty one. serialize leaves out an empty list unless
 * the format encodes defaults.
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
internal object SearchResultCacheEntityListSerializer :
    GeneratedSerializer<SearchResultCacheEntityList> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor(
              "org.quasania.android.cache.model.proto.SearchResultCacheEntityList",
              this,
              1,
          )
          .also {
            it.addElement(
                "items",
                true,
            )
            it.pushAnnotation(ProtoNumber(1))
          }

  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(SearchResultCacheEntityList.serializers[0].value)

  override fun deserialize(decoder: Decoder): SearchResultCacheEntityList {
    val localDecoder = decoder.beginStructure(descriptor)
    val serializers = SearchResultCacheEntityList.serializers
    var items: List<*>? = null
    var reading = true
    var mask = 0
    while (reading) {
      when (val elementIndex = localDecoder.decodeElementIndex(descriptor)) {
        -1 -> {
          reading = false
        }
        0 -> {
          // Passing the current list back lets the format merge a second occurrence of field 1
          // with the items already read; with only one element, the mask is simply set to 1.
          items =
              localDecoder.decodeSerializableElement(
                  descriptor,
                  0,
                  serializers[0].value,
                  items,
              ) as List<*>?
          mask = 1
        }
        else -> {
          throw UnknownFieldException(elementIndex)
        }
      }
    }
    localDecoder.endStructure(descriptor)
    // If field 1 never arrived, mask is 0 and the result holds an empty list, which is also what
    // serialize leaves out.
    return SearchResultCacheEntityList(
        (if ((mask and 1) == 0) emptyList<Any>() else items) as List<SearchResultCacheEntity>,
    )
  }

  override fun serialize(encoder: Encoder, value: SearchResultCacheEntityList) {
    val localEncoder = encoder.beginStructure(descriptor)
    val serializers = SearchResultCacheEntityList.serializers
    // Empty-list equality ignores the element type, so emptyList<Any>() still matches an empty
    // items list.
    if (localEncoder.shouldEncodeElementDefault(descriptor, 0) ||
        value.items != emptyList<Any>()) {
      localEncoder.encodeSerializableElement(
          descriptor,
          0,
          serializers[0].value as KSerializer<Any?>,
          value.items,
      )
    }
    localEncoder.endStructure(descriptor)
  }
}
