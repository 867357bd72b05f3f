package app.api.input

/**
 * The ResetType enum of the GraphQL schema; rawValue is the server's spelling, and a value this build
 * does not know reads as UNKNOWN__.
 */
enum class ResetType(val rawValue: String) {
  course("course"),
  clip("clip"),
  daily("daily"),
  moment("moment"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): ResetType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
