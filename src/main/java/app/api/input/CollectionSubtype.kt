package app.api.input

/**
 * The CollectionSubtype enum of the GraphQL schema; rawValue is the server's spelling, and a value this build
 * does not know reads as UNKNOWN__.
 */
enum class CollectionSubtype(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): CollectionSubtype = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
