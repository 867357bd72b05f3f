package app.api.input

/**
 * The PackType enum of the GraphQL schema; rawValue is the server's spelling, and a value this build
 * does not know reads as UNKNOWN__.
 */
enum class PackType(val rawValue: String) {
  pack("pack"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): PackType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
