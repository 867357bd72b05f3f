package app.fragment

import app.api.input.EmailPreferenceType
import app.cache.query.CommonUtils
import hh.a
import hh.i_2
import lh.d_2
import lh.e_2

object TypeIdAdapter : a<EmailPreference> {
  val RESPONSE_NAMES: List<String> = listOf(
      "id"
  )


  override fun b(
    writer: e_2,
    customScalarAdapters: i_2,
    `value`: EmailPreference
  ) {
    writer.S0("id")
    // Writes the enum's rawValue, so a decoded UNKNOWN__ goes back out as UNKNOWN__'s own
    // rawValue, not the string that was read.
    writer.Q(value.id.rawValue)}

  override fun e(reader: d_2,
      customScalarAdapters: i_2): EmailPreference {
    var id: EmailPreferenceType? = null
    while (true) {
      // Only index 0 is handled. Any other result from I0 ends the loop.
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> {
          val rawValue = CommonUtils.readString(reader, "reader", customScalarAdapters, "customScalarAdapters")
          // Values the client does not know map to UNKNOWN__
          id = EmailPreferenceType.values().firstOrNull { it.rawValue == rawValue } ?: EmailPreferenceType.UNKNOWN__
        }
        else -> break
      }
    }
    // The `!!` throws when "id" never appeared.
    return EmailPreference(id = id!!)}
}
