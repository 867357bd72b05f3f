package app.api.input

/**
 * The BookmarkType enum of the GraphQL schema; rawValue is the server's spelling, and a value this build
 * does not know reads as UNKNOWN__.
 */
enum class BookmarkType(val rawValue: String) {
  course("course"),
  clip("clip"),
  pack("pack"),
  playlist("playlist"),
  program("program"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): BookmarkType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
