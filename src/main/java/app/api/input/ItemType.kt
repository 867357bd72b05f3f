package app.api.input

/**
 * The ItemType enum of the GraphQL schema; rawValue is the server's spelling, and a value this build
 * does not know reads as UNKNOWN__.
 */
enum class ItemType(val rawValue: String) {
  // A pack's type: the kinds of pack screen (ScreenKind) in the server's spelling.
  standard("standard"),
  intro("intro"),
  learning_path("learning_path"),
  conversations("conversations"),
  qa("qa"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): ItemType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
