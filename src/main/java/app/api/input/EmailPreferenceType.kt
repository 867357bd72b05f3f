package app.api.input

/**
 * The EmailPreferenceType enum of the GraphQL schema; rawValue is the server's spelling, and a value this build
 * does not know reads as UNKNOWN__.
 */
enum class EmailPreferenceType(val rawValue: String) {
  collaboration("collaboration"),
  community("community"),
  content("content"),
  intro_course_summaries("intro_course_summaries"),
  moments("moments"),
  pinned("pinned"),
  product_education("product_education"),
  promotions("promotions"),
  quotes("quotes"),
  shop("shop"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): EmailPreferenceType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
