// The descriptor and primitive serializers below are the plugin's published internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cache.proto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for TrendsTeacherEntry that reads elements by index and writes only the fields that
 * differ from their defaults.
 */
@OptIn(InternalSerializationApi::class)
internal object TrendsTeacherEntrySerializer : GeneratedSerializer<TrendsTeacherEntry> {
  /**
   * The descriptor declares three elements, and that count must match the addElement calls below.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("org.quasania.android.cache.model.proto.TrendsTeacherEntry",
          TrendsTeacherEntrySerializer, 3).apply {
    // Each addElement marks its field optional (true), and the pushAnnotation that follows
    // attaches to the element just added, so every element must come before its annotation.
    addElement("teacherId", true)
    pushAnnotation(ProtoNumberAnnotation(1, 7))
    addElement("teacherName", true)
    pushAnnotation(ProtoNumberAnnotation(2, 7))
    addElement("playbackDurationSeconds", true)
    pushAnnotation(ProtoNumberAnnotation(3, 7))
  }

  /**
   * Serializers are listed in element-index order: two strings, then one int.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      StringSerializer,
      StringSerializer,
      IntSerializer
    )

  override fun deserialize(decoder: Decoder): TrendsTeacherEntry {
    val descriptor = this.descriptor
    val composite = decoder.beginStructure(descriptor)

    var teacherId: String? = null
    var teacherName: String? = null
    var playbackDurationSeconds: Int = 0
    var bitMap: Int = 0
    loop@
    while (true) {
        // Fields may arrive in any order; -1 means no more elements, and any index other than 0, 1
        // or 2 throws UnknownFieldException.
        when (val index = composite.decodeElementIndex(descriptor)) {
            -1 -> break@loop
            0 -> {
                teacherId = composite.decodeStringElement(descriptor, 0)
                bitMap = bitMap or 0b1
            }
            1 -> {
                teacherName = composite.decodeStringElement(descriptor, 1)
                bitMap = bitMap or 0b10
            }
            2 -> {
                playbackDurationSeconds = composite.decodeIntElement(descriptor, 2)
                bitMap = bitMap or 0b100
            }
            else -> throw UnknownFieldException(index)
        }
    }
    // endStructure must run after the loop to close the composite decoder the input was read from.
    composite.endStructure(descriptor)
    // Fields never seen fall back to defaults, so input carrying only playbackDurationSeconds =
    // 120 yields ("", "", 120).
    return TrendsTeacherEntry(
      teacherId = teacherId ?: "",
      teacherName = teacherName ?: "",
      playbackDurationSeconds = playbackDurationSeconds
    )
  }

  override fun serialize(encoder: Encoder, `value`: TrendsTeacherEntry) {
    val compositeOutput = encoder.beginStructure(descriptor)
    // A value equal to its default ("" or 0) is skipped unless shouldEncodeElementDefault returns
    // true for that index, so an all-default entry normally writes an empty structure.
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.teacherId != "") {
        compositeOutput.encodeStringElement(descriptor, 0, value.teacherId)
    }
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.teacherName != "") {
        compositeOutput.encodeStringElement(descriptor, 1, value.teacherName)
    }
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) ||
        value.playbackDurationSeconds != 0) {
        compositeOutput.encodeIntElement(descriptor, 2, value.playbackDurationSeconds)
    }
    compositeOutput.endStructure(descriptor)
  }
}
