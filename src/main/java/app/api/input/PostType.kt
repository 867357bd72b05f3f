package app.api.input

/**
 * The PostType enum of the GraphQL schema; rawValue is the server's spelling, and a value this build
 * does not know reads as UNKNOWN__.
 */
enum class PostType(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): PostType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
