package app.api.input

/**
 * The TagType enum of the GraphQL schema; rawValue is the server's spelling, and a value this build
 * does not know reads as UNKNOWN__.
 */
enum class TagType(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): TagType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
