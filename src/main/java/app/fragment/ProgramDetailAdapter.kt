package app.fragment

import app.api.input.CourseType
import app.scalar.ScalarAdapter
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2
import o00.k_2

/**
 * Maps CourseData; the 24 names in RESPONSE_NAMES are matched by position, so index n in the read
 * loop must stay paired with the nth name and the same key in b.
 */
object ProgramDetailAdapter : a<CourseData> {
  val RESPONSE_NAMES: List<String> = listOf("id", "title", "subtitle", "description", "is_free",
      "is_unlocked", "audio", "image", "head_image", "type", "hash", "shareable", "created_at",
      "updated_at", "summary", "ephemeral", "background_sounds_embedded", "new_until",
      "packs_info", "persons_info", "background_color", "clips", "pre_session_settings",
      "tags_info")

  override fun e(reader: d_2, customScalarAdapters: i_2):
      CourseData {
    var id: String? = null
    var title: String? = null
    var subtitle: String? = null
    var description: String? = null
    var isFree: Boolean? = null
    var isUnlocked: Boolean? = null
    var audio: AudioFragment? = null
    var image: CourseImage? = null
    var headImage: Image_values? = null
    var type: CourseType? = null
    var hash: String? = null
    var shareable: Boolean? = null
    var createdAt: k_2? = null
    var updatedAt: k_2? = null
    var summary: String? = null
    var ephemeral: Boolean? = null
    var backgroundSoundsEmbedded: Boolean? = null
    var newUntil: k_2? = null
    var packsInfo: List<Any?>? = null
    var personsInfo: List<Any?>? = null
    var backgroundColor: String? = null
    var clips: List<Any?>? = null
    var preSessionSettings: Boolean? = null
    var tagsInfo: List<Any?>? = null

    loop@
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        // Only id, type and hash are required in the result; every other field stays null when
        // absent.
        0 -> id = c_2.a.e(reader, customScalarAdapters)
        1 -> title = c_2.f.e(reader, customScalarAdapters)
        2 -> subtitle = c_2.f.e(reader, customScalarAdapters)
        3 -> description = c_2.f.e(reader, customScalarAdapters)
        // Booleans here use c_2.i, not the c_2.d used for required booleans in the other adapters,
        // so null values are accepted.
        4 -> isFree = c_2.i.e(reader, customScalarAdapters)
        5 -> isUnlocked = c_2.i.e(reader, customScalarAdapters)
        // Nested objects pass true to c_2.c while the list elements for packs, persons and tags
        // pass false; the same flag is used again in b for each field.
        6 -> audio =
            c_2.b(c_2.c(AudioFragmentAdapter, true)).e(reader, customScalarAdapters)
        7 -> image =
            c_2.b(c_2.c(CourseImageAdapter, true)).e(reader, customScalarAdapters)
        8 -> headImage =
            c_2.b(c_2.c(Image_valuesAdapter, true)).e(reader, customScalarAdapters)
        9 -> {
          // Unrecognized values fall back to UNKNOWN__
          val rawValue = reader.z()!!
          type = CourseType.values().find {
            it.rawValue == rawValue
          } ?: CourseType.UNKNOWN__
        }
        10 -> hash = c_2.a.e(reader, customScalarAdapters)
        11 -> shareable = c_2.i.e(reader, customScalarAdapters)
        12 -> createdAt =
            c_2.b(ScalarAdapter.valueAdapter).e(reader, customScalarAdapters)
        13 -> updatedAt =
            c_2.b(ScalarAdapter.valueAdapter).e(reader, customScalarAdapters)
        14 -> summary = c_2.f.e(reader, customScalarAdapters)
        15 -> ephemeral = c_2.i.e(reader, customScalarAdapters)
        16 -> backgroundSoundsEmbedded = c_2.i.e(reader, customScalarAdapters)
        17 -> newUntil =
            c_2.b(ScalarAdapter.valueAdapter).e(reader, customScalarAdapters)
        // The outer c_2.b allows the whole list to be null; elements are read through the inner
        // element adapter.
        18 -> packsInfo =
            c_2.b(c_2.a(c_2.c(PacksInfoAdapter, false))).e(reader,
                customScalarAdapters)
        19 -> personsInfo =
            c_2.b(c_2.a(c_2.c(Persons_infoAdapter, false))).e(reader,
                customScalarAdapters)
        20 -> backgroundColor = c_2.f.e(reader, customScalarAdapters)
        21 -> clips =
            c_2.b(c_2.a(c_2.c(ClipsAdapter, true))).e(reader, customScalarAdapters)
        22 -> preSessionSettings = c_2.i.e(reader, customScalarAdapters)
        23 -> tagsInfo =
            c_2.b(c_2.a(c_2.c(TagsInfoAdapter, false))).e(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Missing id, type or hash throw on the !!.
    return CourseData(
      id = id!!,
      title = title,
      subtitle = subtitle,
      description = description,
      isFree = isFree,
      isUnlocked = isUnlocked,
      audio = audio,
      image = image,
      headImage = headImage,
      type = type!!,
      hash = hash!!,
      shareable = shareable,
      createdAt = createdAt,
      updatedAt = updatedAt,
      summary = summary,
      ephemeral = ephemeral,
      backgroundSoundsEmbedded = backgroundSoundsEmbedded,
      newUntil = newUntil,
      packsInfo = packsInfo,
      personsInfo = personsInfo,
      backgroundColor = backgroundColor,
      clips = clips,
      preSessionSettings = preSessionSettings,
      tagsInfo = tagsInfo
    )
  }

  override fun b(
    writer: e_2,
    customScalarAdapters: i_2,
    value: CourseData
  ) {
    writer.S0("id")
    c_2.a.b(writer, customScalarAdapters, value.id)

    writer.S0("title")
    c_2.f.b(writer, customScalarAdapters, value.title)

    writer.S0("subtitle")
    c_2.f.b(writer, customScalarAdapters, value.subtitle)

    writer.S0("description")
    c_2.f.b(writer, customScalarAdapters, value.description)

    writer.S0("is_free")
    c_2.i.b(writer, customScalarAdapters, value.isFree)

    writer.S0("is_unlocked")
    c_2.i.b(writer, customScalarAdapters, value.isUnlocked)

    writer.S0("audio")
    c_2.b(c_2.c(AudioFragmentAdapter, true)).b(writer, customScalarAdapters, value.audio)

    writer.S0("image")
    c_2.b(c_2.c(CourseImageAdapter, true)).b(writer, customScalarAdapters, value.image)

    writer.S0("head_image")
    c_2.b(c_2.c(Image_valuesAdapter, true)).b(writer, customScalarAdapters,
        value.headImage)

    writer.S0("type")
    // Type is written by rawValue, matching the lookup in e.
    writer.Q(value.type.rawValue)

    writer.S0("hash")
    c_2.a.b(writer, customScalarAdapters, value.hash)

    writer.S0("shareable")
    c_2.i.b(writer, customScalarAdapters, value.shareable)

    writer.S0("created_at")
    c_2.b(ScalarAdapter.valueAdapter).b(writer, customScalarAdapters, value.createdAt)

    writer.S0("updated_at")
    c_2.b(ScalarAdapter.valueAdapter).b(writer, customScalarAdapters, value.updatedAt)

    writer.S0("summary")
    c_2.f.b(writer, customScalarAdapters, value.summary)

    writer.S0("ephemeral")
    c_2.i.b(writer, customScalarAdapters, value.ephemeral)

    writer.S0("background_sounds_embedded")
    c_2.i.b(writer, customScalarAdapters, value.backgroundSoundsEmbedded)

    writer.S0("new_until")
    c_2.b(ScalarAdapter.valueAdapter).b(writer, customScalarAdapters, value.newUntil)

    writer.S0("packs_info")
    c_2.b(c_2.a(c_2.c(PacksInfoAdapter, false))).b(writer, customScalarAdapters,
        value.packsInfo)

    writer.S0("persons_info")
    c_2.b(c_2.a(c_2.c(Persons_infoAdapter, false))).b(writer, customScalarAdapters,
        value.personsInfo)

    writer.S0("background_color")
    c_2.f.b(writer, customScalarAdapters, value.backgroundColor)

    writer.S0("clips")
    c_2.b(c_2.a(c_2.c(ClipsAdapter, true))).b(writer, customScalarAdapters,
        value.clips)

    writer.S0("pre_session_settings")
    c_2.i.b(writer, customScalarAdapters, value.preSessionSettings)

    writer.S0("tags_info")
    c_2.b(c_2.a(c_2.c(TagsInfoAdapter, false))).b(writer, customScalarAdapters,
        value.tagsInfo)
  }
}
