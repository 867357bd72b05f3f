package app.api.input

/**
 * The Platform enum of the GraphQL schema; rawValue is the server's spelling, and a value this build
 * does not know reads as UNKNOWN__.
 */
enum class Platform(val rawValue: String) {
  android("android"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): Platform = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
