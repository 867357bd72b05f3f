package app.fragment

import app.api.input.PostType
import app.scalar.ScalarAdapter
import app.util.JsonReaderHelpers
import f10.r_2
import hh.Adapter
import hh.Adapters
import hh.CustomScalarAdapters
import lh.JsonReader
import lh.JsonWriter

public object PostAdapter : Adapter<Post> {
  public val RESPONSE_NAMES: List<String> = listOf(
      "author_id",
      "background_image",
      "course_hash",
      "hash",
      "reader_id",
      "text",
      "type",
      "scheduled_date"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Post {
    var authorId: String? = null
    var backgroundImage: BackgroundImage? = null
    var courseHash: String? = null
    var hash: String? = null
    var readerId: String? = null
    var text: String? = null
    var type: PostType? = null
    var scheduledDate: r_2? = null

    // Fields are matched by position in RESPONSE_NAMES, so indices below must stay in step with
    // that list's order.
    loop@ while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> authorId = Adapters.f.fromJson(reader, customScalarAdapters)
        // The background image is nullable, and its thumbnails adapter is given false as its
        // second argument.
        1 -> backgroundImage = Adapters.b(
            Adapters.c(ThumbnailsAdapter2.instance,
                false)
        ).fromJson(reader, customScalarAdapters)
        2 -> courseHash = Adapters.f.fromJson(reader, customScalarAdapters)
        3 -> hash = Adapters.a.fromJson(reader, customScalarAdapters)
        4 -> readerId = Adapters.f.fromJson(reader, customScalarAdapters)
        5 -> text = Adapters.a.fromJson(reader, customScalarAdapters)
        6 -> {
          val rawValue = JsonReaderHelpers.readString(reader, "reader", customScalarAdapters,
              "customScalarAdapters")
          // Unmatched type strings fall back to UNKNOWN__ instead of throwing.
          type = PostType.values().firstOrNull { it.rawValue == rawValue } ?: PostType.UNKNOWN__
        }
        // Scheduled date is optional and goes through the shared scalar adapter, wrapped to allow
        // null.
        7 -> scheduledDate = Adapters.b(ScalarAdapter.rawAdapter).fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }

    // Only hash, text and type are required; a missing one throws here, while absent optional
    // fields stay null.
    return Post(
        authorId = authorId,
        backgroundImage = backgroundImage,
        courseHash = courseHash,
        hash = hash!!,
        readerId = readerId,
        text = text!!,
        type = type!!,
        scheduledDate = scheduledDate
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Post,
  ) {
    // Every field is written, nulls included, in the same order as RESPONSE_NAMES.
    writer.S0("author_id")
    Adapters.f.toJson(writer, customScalarAdapters, value.authorId)
    writer.S0("background_image")
    Adapters.b(
        Adapters.c(ThumbnailsAdapter2.instance,
            false)
    ).toJson(writer, customScalarAdapters, value.backgroundImage)
    writer.S0("course_hash")
    Adapters.f.toJson(writer, customScalarAdapters, value.courseHash)
    writer.S0("hash")
    Adapters.a.toJson(writer, customScalarAdapters, value.hash)
    writer.S0("reader_id")
    Adapters.f.toJson(writer, customScalarAdapters, value.readerId)
    writer.S0("text")
    Adapters.a.toJson(writer, customScalarAdapters, value.text)
    writer.S0("type")
    writer.Q(value.type.rawValue)
    writer.S0("scheduled_date")
    Adapters.b(ScalarAdapter.rawAdapter).toJson(writer, customScalarAdapters,
        value.scheduledDate)
  }
}
