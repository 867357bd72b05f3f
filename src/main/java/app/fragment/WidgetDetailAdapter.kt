/*
 * Converts between the JSON object for an audio moment and MomentAudioInfo. fromReader walks the
 * names in RESPONSE_NAMES, reading each with an adapter chosen by its position, then builds the
 * result. It requires audio, hash, created_at and updated_at and leaves the other five nullable.
 * Nested objects go through other adapters: PackageWrapperAdapter for audio, UrlAdapter4 for image
 * and TagItemAdapter for each tags_info element. toJson writes all nine names in list order into
 * an object the caller has opened.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.scalar.ScalarAdapter
import kotlinx.datetime.Instant

public abstract class WidgetDetailAdapter : Adapter<MomentAudioInfo> {
  public companion object {
    /**
     * Positions in this list are the indices that fromReader's when branches match, so reordering
     * it means renumbering those branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
          "audio",
          "image",
          "hash",
          "description",
          "is_unlocked",
          "scheduled_date",
          "tags_info",
          "created_at",
          "updated_at",
        )

    public fun fromReader(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MomentAudioInfo {
      var audio: AudioData? = null
      var image: WidgetTag? = null
      var hash: String? = null
      var description: String? = null
      var isUnlocked: Boolean? = null
      var scheduledDate: Instant? = null
      var tagsInfo: List<Tags_info>? = null
      var createdAt: Instant? = null
      var updatedAt: Instant? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // The true flag asks ObjectAdapter to buffer the nested object before
          // PackageWrapperAdapter reads it, which lets that adapter rewind inside it.
          0 -> audio = ObjectAdapter(PackageWrapperAdapter, true).fromJson(reader,
              customScalarAdapters)
          // A JSON null leaves image null; otherwise UrlAdapter4 reads the object unbuffered.
          1 -> image = NullableAdapter(ObjectAdapter(UrlAdapter4, false)).fromJson(reader,
              customScalarAdapters)
          2 -> hash = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> isUnlocked = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          5 -> scheduledDate = NullableAdapter(ScalarAdapter.valueAdapter).fromJson(reader,
              customScalarAdapters)
          // A null list stays null and an empty array gives an empty list; each element is read by
          // TagItemAdapter.
          6 -> tagsInfo = NullableAdapter(ListAdapter(ObjectAdapter(TagItemAdapter, false)))
                .fromJson(reader, customScalarAdapters)
          // Timestamps arrive as ISO-8601 strings; a null or malformed value fails here rather
          // than leaving the field null.
          7 -> createdAt = Instant.parse(reader.nextString()!!)
          8 -> updatedAt = Instant.parse(reader.nextString()!!)
          else -> break
        }
      }
      return MomentAudioInfo(
        audio = audio!!,
        image = image,
        hash = hash!!,
        description = description,
        is_unlocked = isUnlocked,
        scheduled_date = scheduledDate,
        tags_info = tagsInfo,
        created_at = createdAt!!,
        updated_at = updatedAt!!
      )
    }

    // Writes the fields in RESPONSE_NAMES order, through the adapters fromReader reads them with.
    public fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MomentAudioInfo) {
      writer.name("audio"); ObjectAdapter(PackageWrapperAdapter, true).toJson(writer, customScalarAdapters, value.audio)
      writer.name("image"); NullableAdapter(ObjectAdapter(UrlAdapter4, false)).toJson(writer, customScalarAdapters, value.image)
      writer.name("hash"); StringAdapter.toJson(writer, customScalarAdapters, value.hash)
      writer.name("description"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("is_unlocked"); NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_unlocked)
      writer.name("scheduled_date"); NullableAdapter(ScalarAdapter.valueAdapter).toJson(writer, customScalarAdapters, value.scheduled_date)
      writer.name("tags_info"); NullableAdapter(ListAdapter(ObjectAdapter(TagItemAdapter, false))).toJson(writer, customScalarAdapters, value.tags_info as List<Tags_info>?)
      // Both timestamps are written through ScalarAdapter.valueAdapter, the adapter that
      // scheduled_date also uses.
      writer.name("created_at"); ScalarAdapter.valueAdapter.toJson(writer, customScalarAdapters, value.created_at)
      writer.name("updated_at"); ScalarAdapter.valueAdapter.toJson(writer, customScalarAdapters, value.updated_at)
    }
  }
}
