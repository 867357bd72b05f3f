package app.api.input

/**
 * The SubscriptionType enum of the GraphQL schema; rawValue is the server's spelling, and a value this build
 * does not know reads as UNKNOWN__.
 */
enum class SubscriptionType(val rawValue: String) {
  subscription("subscription"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): SubscriptionType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
