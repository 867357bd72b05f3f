/*
 * Reads and writes a PersonsInfo2 from an object holding person_id and a type string, which maps
 * to PersonType by rawValue. Both fields are required on read, and toJson writes them in
 * FIELD_NAMES order.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.PersonType

object PersonAdapter : Adapter<PersonsInfo2> {
  val FIELD_NAMES = listOf(
    "person_id",
    "type"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PersonsInfo2 {
    var personId: String? = null
    var type: PersonType? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> personId = StringAdapter.fromJson(reader, customScalarAdapters)
        // A string that matches no entry's rawValue becomes UNKNOWN__ instead of failing. A null
        // type makes nextString()!! throw.
        1 -> {
          val rawValue = reader.nextString()!!
          type = PersonType.values().find {
            it.rawValue == rawValue
          } ?: PersonType.UNKNOWN__
        }
        else -> break
      }
    }
    return PersonsInfo2(
      personId = personId!!,
      type = type!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PersonsInfo2,
  ) {
    writer.name("person_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.personId)

    writer.name("type")
    // A type read as UNKNOWN__ is written back as UNKNOWN__'s rawValue, not as the string that was
    // read.
    writer.value(value.type.rawValue)
  }
}
