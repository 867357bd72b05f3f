package app.fragment

import app.api.input.PersonType
import app.cache.query.CommonUtils
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

object PersonRefAdapter : a<PersonsInfo> {
  val RESPONSE_NAMES: List<String> = listOf(
      "person_id",
      "type"
  )


  override fun b(
    writer: e_2,
    customScalarAdapters: i_2,
    `value`: PersonsInfo
  ) {
    writer.S0("person_id")
    c_2.a.b(writer, customScalarAdapters, value.personId)
    writer.S0("type")
    // The enum is written by its rawValue string, the same form the reader matches on.
    writer.Q(value.type.rawValue)
  }

  override fun e(reader: d_2,
      customScalarAdapters: i_2): PersonsInfo {
    var personId: String? = null
    var type: PersonType? = null
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        // Repeated keys overwrite, so the last occurrence wins.
        0 -> personId = c_2.a.e(reader, customScalarAdapters)
        1 -> {
          val rawValue = CommonUtils.readString(reader, "reader", customScalarAdapters, "customScalarAdapters")
          // Values the client does not know map to UNKNOWN__
          type = PersonType.values().firstOrNull { it.rawValue == rawValue } ?: PersonType.UNKNOWN__
        }
        else -> break
      }
    }
    // Both fields are required. If either key is absent, `!!` throws instead of building a partial
    // PersonsInfo.
    return PersonsInfo(personId = personId!!, type = type!!)}
}
