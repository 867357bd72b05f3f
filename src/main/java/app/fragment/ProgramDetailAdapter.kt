/*
 * Converts a CourseFragment to and from JSON across 24 fields, with nested object adapters for
 * audio, images and four lists. fromJson puts each field into a nullable local as selectName names
 * it and leaves the loop when no listed field remains. It then builds the fragment in one call.
 * toJson writes the same keys back in list order and does not open or close the enclosing object.
 * Only id, type and hash are required; every other field may be absent or null and passes through
 * as null.
 */
package app.fragment

import kotlinx.datetime.Instant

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
import app.api.input.CourseType
import app.scalar.ScalarAdapter

/**
 * Maps CourseFragment; the 24 names in RESPONSE_NAMES are matched by position, so index n in the read
 * loop must stay paired with the nth name and the same key in b.
 */
object ProgramDetailAdapter : Adapter<CourseFragment> {
  /**
   * For example, "hash" is at index 10 and "clips" at 21, so adding a name in the middle shifts
   * every index after it.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "title", "subtitle", "description", "is_free",
      "is_unlocked", "audio", "image", "head_image", "type", "hash", "shareable", "created_at",
      "updated_at", "summary", "ephemeral", "background_sounds_embedded", "new_until",
      "packs_info", "persons_info", "background_color", "clips", "pre_session_settings",
      "tags_info")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CourseFragment {
    // Every local starts null, so a key missing from the response leaves its property null instead
    // of failing. The exceptions are the three fields asserted with !! after the loop.
    var id: String? = null
    var title: String? = null
    var subtitle: String? = null
    var description: String? = null
    var isFree: Boolean? = null
    var isUnlocked: Boolean? = null
    var audio: AudioFragment2? = null
    var image: Image3? = null
    var headImage: HeadImage? = null
    var type: CourseType? = null
    var hash: String? = null
    var shareable: Boolean? = null
    // These timestamps are nullable, unlike the required created_at and updated_at in
    // PlaylistFragmentAdapter.
    var createdAt: Instant? = null
    var updatedAt: Instant? = null
    var summary: String? = null
    var ephemeral: Boolean? = null
    var backgroundSoundsEmbedded: Boolean? = null
    var newUntil: Instant? = null
    var packsInfo: List<PacksInfo>? = null
    var personsInfo: List<PersonsInfo>? = null
    var backgroundColor: String? = null
    var clips: List<Clip>? = null
    var preSessionSettings: Boolean? = null
    var tagsInfo: List<TagsInfo>? = null

    // The label lets the else branch leave the while loop from inside the when. The object is then
    // built after the loop instead of inside the branch.
    loop@
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // id is read with the non-null StringAdapter, unlike title and the other string fields
        // that follow it.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // All the boolean flags here are nullable, so a missing is_free or is_unlocked gives null,
        // not false.
        4 -> isFree = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> isUnlocked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // audio, image and head_image each pass true as ObjectAdapter's second argument, as clips
        // does. The packs, persons and tags lists pass false, and toJson must use the same
        // arguments.
        6 -> audio =
            NullableAdapter(ObjectAdapter(PackDataAdapter, true)).fromJson(reader, customScalarAdapters)
        7 -> image =
            NullableAdapter(ObjectAdapter(ImageWrapperAdapter2, true)).fromJson(reader, customScalarAdapters)
        8 -> headImage =
            NullableAdapter(ObjectAdapter(ProgramAdapter2, true)).fromJson(reader, customScalarAdapters)
        // type is read as a raw string and matched by scanning CourseType.values() for an equal
        // rawValue. Because type is required, the !! in the constructor call throws if the key
        // never appears.
        9 -> {
          // Unrecognized values fall back to UNKNOWN__
          val rawValue = reader.nextString()!!
          type = CourseType.values().find {
            it.rawValue == rawValue
          } ?: CourseType.UNKNOWN__
        }
        // hash is required and non-null; it is one of the three fields the constructor call
        // asserts with !!.
        10 -> hash = StringAdapter.fromJson(reader, customScalarAdapters)
        11 -> shareable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        12 -> createdAt =
            NullableAdapter(ScalarAdapter.valueAdapter).fromJson(reader, customScalarAdapters)
        13 -> updatedAt =
            NullableAdapter(ScalarAdapter.valueAdapter).fromJson(reader, customScalarAdapters)
        14 -> summary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        15 -> ephemeral = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        16 -> backgroundSoundsEmbedded = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        17 -> newUntil =
            NullableAdapter(ScalarAdapter.valueAdapter).fromJson(reader, customScalarAdapters)
        // The list itself may be null, but every element that is present must be an object read by
        // PackAdapter.
        18 -> packsInfo =
            NullableAdapter(ListAdapter(ObjectAdapter(PackAdapter, false))).fromJson(reader,
                customScalarAdapters)
        19 -> personsInfo =
            NullableAdapter(ListAdapter(ObjectAdapter(PersonRefAdapter, false))).fromJson(reader,
                customScalarAdapters)
        20 -> backgroundColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Each clip element is read through CourseAdapter, so the fields of a clip come from that
        // adapter, not this one.
        21 -> clips =
            NullableAdapter(ListAdapter(ObjectAdapter(CourseAdapter, true))).fromJson(reader, customScalarAdapters)
        22 -> preSessionSettings = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        23 -> tagsInfo =
            NullableAdapter(ListAdapter(ObjectAdapter(TagAdapter, false))).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // This is reached only after the loop ends. A NullPointerException is thrown here if id, type
    // or hash was never set.
    return CourseFragment(
      id = id!!,
      title = title,
      subtitle = subtitle,
      description = description,
      is_free = isFree,
      is_unlocked = isUnlocked,
      audio = audio,
      image = image,
      head_image = headImage,
      type = type!!,
      hash = hash!!,
      shareable = shareable,
      created_at = createdAt,
      updated_at = updatedAt,
      summary = summary,
      ephemeral = ephemeral,
      background_sounds_embedded = backgroundSoundsEmbedded,
      new_until = newUntil,
      packs_info = packsInfo,
      persons_info = personsInfo,
      background_color = backgroundColor,
      clips = clips,
      pre_session_settings = preSessionSettings,
      tags_info = tagsInfo
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CourseFragment
  ) {
    // Fields are written in RESPONSE_NAMES order. Each key uses the same adapter as its read
    // branch, so output from here can be read by fromJson.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

    writer.name("subtitle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)

    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

    writer.name("is_free")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_free)

    writer.name("is_unlocked")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_unlocked)

    writer.name("audio")
    NullableAdapter(ObjectAdapter(PackDataAdapter, true)).toJson(writer, customScalarAdapters, value.audio)

    writer.name("image")
    NullableAdapter(ObjectAdapter(ImageWrapperAdapter2, true)).toJson(writer, customScalarAdapters, value.image)

    writer.name("head_image")
    NullableAdapter(ObjectAdapter(ProgramAdapter2, true)).toJson(writer, customScalarAdapters,
        value.head_image)

    // type is written as its rawValue string, so a fragment read as UNKNOWN__ emits UNKNOWN__'s
    // rawValue instead of the original text.
    writer.name("type")
    writer.value(value.type.rawValue)

    writer.name("hash")
    StringAdapter.toJson(writer, customScalarAdapters, value.hash)

    writer.name("shareable")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.shareable)

    writer.name("created_at")
    NullableAdapter(ScalarAdapter.valueAdapter).toJson(writer, customScalarAdapters, value.created_at)

    writer.name("updated_at")
    NullableAdapter(ScalarAdapter.valueAdapter).toJson(writer, customScalarAdapters, value.updated_at)

    writer.name("summary")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)

    writer.name("ephemeral")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.ephemeral)

    writer.name("background_sounds_embedded")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.background_sounds_embedded)

    writer.name("new_until")
    NullableAdapter(ScalarAdapter.valueAdapter).toJson(writer, customScalarAdapters, value.new_until)

    // A null packs_info is written as JSON null, not as an empty array, which matches how fromJson
    // keeps it null.
    writer.name("packs_info")
    NullableAdapter(ListAdapter(ObjectAdapter(PackAdapter, false))).toJson(writer, customScalarAdapters,
        value.packs_info)

    writer.name("persons_info")
    NullableAdapter(ListAdapter(ObjectAdapter(PersonRefAdapter, false))).toJson(writer, customScalarAdapters,
        value.persons_info)

    writer.name("background_color")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.background_color)

    writer.name("clips")
    NullableAdapter(ListAdapter(ObjectAdapter(CourseAdapter, true))).toJson(writer, customScalarAdapters,
        value.clips)

    writer.name("pre_session_settings")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.pre_session_settings)

    writer.name("tags_info")
    NullableAdapter(ListAdapter(ObjectAdapter(TagAdapter, false))).toJson(writer, customScalarAdapters,
        value.tags_info)
  }
}
