package app.api.input

/**
 * The WidgetSubtype enum of the GraphQL schema; rawValue is the server's spelling, and a value this build
 * does not know reads as UNKNOWN__.
 */
enum class WidgetSubtype(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): WidgetSubtype = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
