/*
 * Maps a background image object, holding optional thumbnails and a background position, between
 * JSON and BackgroundImage. Neither key is checked after the loop, so an absent or null key yields
 * a null property rather than an error.
 */
package app.fragment

import app.api.input.BackgroundPosition
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.api.input.adapter.SchemaTypes

object ThumbnailsAdapter2 : Adapter<BackgroundImage> {
  val RESPONSE_NAMES: List<String> = listOf(
    "thumbnails",
    "background_position",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BackgroundImage {
    var thumbnails: ThumbX2? = null
    var backgroundPosition: BackgroundPosition? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() reads thumbnails as a nested object through ThumbX2Adapter, and nullable() lets a
        // JSON null through as a Kotlin null.
        0 -> thumbnails =
            ThumbX2Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // The position is decoded by the adapter held in SchemaTypes, the same one toJson uses, so
        // reading and writing share one conversion.
        1 -> backgroundPosition =
            SchemaTypes.backgroundPosition.nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return BackgroundImage(
      thumbnails = thumbnails,
      backgroundPosition = backgroundPosition,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BackgroundImage,
  ) {
    // Both keys are written every time, with an explicit JSON null for a null property.
    writer.name("thumbnails")
    ThumbX2Adapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.thumbnails)
    writer.name("background_position")
    SchemaTypes.backgroundPosition.nullable().toJson(writer, customScalarAdapters,
        value.backgroundPosition)
  }
}
