package app.api.input

/**
 * The TrialDuration enum of the GraphQL schema; rawValue is the server's spelling, and a value this build
 * does not know reads as UNKNOWN__.
 */
enum class TrialDuration(val rawValue: String) {
  seven_days("seven_days"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): TrialDuration = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
