/*
 * Converts a JSON object with id, title, active and type into a WidgetUpNext and back, using
 * companion functions. fromReader collects fields until selectName stops matching one of
 * RESPONSE_NAMES, and writeCta emits the four fields in list order.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.WidgetType

public abstract class CtaDataAdapter : Adapter<WidgetUpNext> {
  public companion object {
    public val RESPONSE_NAMES: List<String> = listOf(
          "id",
          "title",
          "active",
          "type",
        )

    public fun fromReader(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WidgetUpNext {
      var id: String? = null
      var title: String? = null
      var active: Boolean? = null
      var type: WidgetType? = null
      while(true) {
        // If a name repeats, the later value overwrites the earlier one.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> active = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Example: a type of "foo" that no WidgetType rawValue equals gives UNKNOWN__ instead of
          // an error, and writeCta later writes UNKNOWN__'s raw value, not "foo".
          3 -> type = reader.nextString()!!.let {
                WidgetType.values().firstOrNull { it1 ->
          it1.rawValue == it
        } ?: WidgetType.UNKNOWN__ }
          else -> break
        }
      }
      // All four fields are required; a missing one leaves its variable null and the !! throws.
      return WidgetUpNext(
        id = id!!,
        title = title!!,
        active = active!!,
        type = type!!
      )
    }

    public fun writeCta(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WidgetUpNext,
    ) {
      // Only name/value pairs are written, so the caller must already have begun the enclosing
      // object.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("active")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
      writer.name("type")
      writer.value(value.type.rawValue)
    }
  }
}
