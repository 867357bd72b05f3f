package app.api.input

/**
 * The PlaylistType enum of the GraphQL schema; rawValue is the server's spelling, and a value this build
 * does not know reads as UNKNOWN__.
 */
enum class PlaylistType(val rawValue: String) {
  USER("user"),
  INTERNAL("internal"),
  SHARED("shared"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): PlaylistType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
