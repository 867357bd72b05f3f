package app.api.input

/**
 * The Interval enum of the GraphQL schema; rawValue is the server's spelling, and a value this build
 * does not know reads as UNKNOWN__.
 */
enum class Interval(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): Interval = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
