package app.api.input

/**
 * The ProgressType enum of the GraphQL schema; rawValue is the server's spelling, and a value this build
 * does not know reads as UNKNOWN__.
 */
enum class ProgressType(val rawValue: String) {
  course("course"),
  selftimer("selftimer"),
  group("group"),
  manual("manual"),
  admin("admin"),
  pack("pack"),
  moment("moment"),
  daily("daily"),
  clip("clip"),
  program("program"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): ProgressType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
