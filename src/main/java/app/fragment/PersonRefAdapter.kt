/*
 * Converts a PersonsInfo to and from a JSON object with a required person_id and a required type
 * enum. ContentResponseAdapter uses it for each persons_info element.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.PersonType

object PersonRefAdapter : Adapter<PersonsInfo> {
  val RESPONSE_NAMES: List<String> = listOf(
      "person_id",
      "type"
  )


  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PersonsInfo
  ) {
    writer.name("person_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.personId)
    writer.name("type")
    // Writes the enum's rawValue. A type that was read as UNKNOWN__ is written back as that
    // constant's own raw string, and the text originally received is lost.
    writer.value(value.type.rawValue)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): PersonsInfo {
    var personId: String? = null
    var type: PersonType? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> personId = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> {
          val rawValue = reader.nextString()!!
          // Values the client does not know map to UNKNOWN__
          type = PersonType.values().firstOrNull { it.rawValue == rawValue } ?: PersonType.UNKNOWN__
        }
        else -> break
      }
    }
    // If either key is missing, its `!!` throws NullPointerException.
    return PersonsInfo(personId = personId!!, type = type!!)}
}
