package app.api.input

/**
 * The PinnedItemType enum of the GraphQL schema; rawValue is the server's spelling, and a value this build
 * does not know reads as UNKNOWN__.
 */
enum class PinnedItemType(val rawValue: String) {
  pack("pack"),
  playlist("playlist"),
  program("program"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): PinnedItemType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
