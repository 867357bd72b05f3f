/*
 * Converts Email_preference, whose only field is an EmailPreferenceType enum under the key id, to
 * and from JSON by its raw string.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.EmailPreferenceType

object TypeIdAdapter : Adapter<Email_preference> {
  val RESPONSE_NAMES: List<String> = listOf(
      "id"
  )


  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Email_preference
  ) {
    writer.name("id")
    // An id that was read as UNKNOWN__ is written back as that constant's raw value, not as the
    // string received.
    writer.value(value.id.rawValue)}

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): Email_preference {
    var id: EmailPreferenceType? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          val rawValue = reader.nextString()!!
          // Values the client does not know map to UNKNOWN__
          id = EmailPreferenceType.values().firstOrNull { it.rawValue == rawValue } ?: EmailPreferenceType.UNKNOWN__
        }
        else -> break
      }
    }
    // Without an id key, the `!!` throws NullPointerException.
    return Email_preference(id = id!!)}
}
