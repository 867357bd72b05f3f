/*
 * Converts QuoteFragment to and from a flat JSON object with eight fields. fromJson collects
 * whichever listed names appear, in any order. It hands the nested background image to
 * ThumbnailsAdapter2 and the scheduled date to the Instant scalar adapter, then requires hash,
 * text and type. toJson writes all eight names in list order into an object its caller opens,
 * emitting null for absent optional values.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.QuoteType
import app.scalar.ScalarAdapter
import kotlinx.datetime.Instant

public object PostAdapter : Adapter<QuoteFragment> {
  /**
   * Each index here is a branch number in fromJson's when, so reordering this list means
   * renumbering those branches.
   */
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

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuoteFragment {
    var authorId: String? = null
    var backgroundImage: BackgroundImage? = null
    var courseHash: String? = null
    var hash: String? = null
    var readerId: String? = null
    var text: String? = null
    var type: QuoteType? = null
    var scheduledDate: Instant? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> authorId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // NullableAdapter turns a JSON null into null; otherwise ObjectAdapter opens and closes
        // the nested object around ThumbnailsAdapter2.
        1 -> backgroundImage = NullableAdapter(
            ObjectAdapter(ThumbnailsAdapter2,
                false)
        ).fromJson(reader, customScalarAdapters)
        2 -> courseHash = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> hash = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> readerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
        6 -> {
          val rawValue = reader.nextString()!!
          // For example, a type string that matches no QuoteType rawValue becomes UNKNOWN__ rather
          // than an error.
          type = QuoteType.values().firstOrNull { it.rawValue == rawValue } ?: QuoteType.UNKNOWN__
        }
        // Decoded through ScalarAdapter.valueAdapter, typed here as Instant; a JSON null stays
        // null.
        7 -> scheduledDate = NullableAdapter(ScalarAdapter.valueAdapter).fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }

    // hash, text and type must have appeared, or their !! throws a NullPointerException; the five
    // nullable fields default to null when absent.
    return QuoteFragment(
        author_id = authorId,
        background_image = backgroundImage,
        course_hash = courseHash,
        hash = hash!!,
        reader_id = readerId,
        text = text!!,
        type = type!!,
        scheduled_date = scheduledDate
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: QuoteFragment,
  ) {
    writer.name("author_id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.author_id)
    writer.name("background_image")
    NullableAdapter(
        ObjectAdapter(ThumbnailsAdapter2,
            false)
    ).toJson(writer, customScalarAdapters, value.background_image)
    writer.name("course_hash")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.course_hash)
    writer.name("hash")
    StringAdapter.toJson(writer, customScalarAdapters, value.hash)
    writer.name("reader_id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.reader_id)
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("type")
    writer.value(value.type.rawValue)
    writer.name("scheduled_date")
    // A null scheduled_date is still written, as an explicit JSON null, so the key is always
    // present.
    NullableAdapter(ScalarAdapter.valueAdapter).toJson(writer, customScalarAdapters,
        value.scheduled_date)
  }
}
