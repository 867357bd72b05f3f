package app.api.input

/**
 * The CheckoutMode enum of the GraphQL schema; rawValue is the server's spelling, and a value this build
 * does not know reads as UNKNOWN__.
 */
enum class CheckoutMode(val rawValue: String) {
  subscription("subscription"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): CheckoutMode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
