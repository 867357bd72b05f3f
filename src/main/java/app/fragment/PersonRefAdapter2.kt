/*
 * Converts between a JSON object of person_id and type and a PersonsInfo3. It reads names until
 * selectName stops matching, and writes both fields in list order.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.PersonType

object PersonRefAdapter2 : Adapter<PersonsInfo3> {
  val RESPONSE_NAMES: List<String> = listOf("person_id", "type")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PersonsInfo3 {
    var personId: String? = null
    var type: PersonType? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> personId = StringAdapter.fromJson(reader, customScalarAdapters)
        // A raw type string that no PersonType constant matches becomes UNKNOWN__. It is then
        // written back as UNKNOWN__'s raw value.
        1 -> type = reader.nextString()!!.let {
                PersonType.values().firstOrNull { it1 ->
          it1.rawValue == it
        } ?: PersonType.UNKNOWN__ }
        else -> break
      }
    }
    // Both fields are required; a missing one makes its !! throw.
    return PersonsInfo3(
      personId = personId!!,
      type = type!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PersonsInfo3,
  ) {
    // Only the two pairs are written; the caller opens and closes the object around them.
    writer.name("person_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.personId)
    writer.name("type")
    writer.value(value.type.rawValue)
  }
}
