package app.api.input

/**
 * The BackgroundSoundCategory enum of the GraphQL schema; rawValue is the server's spelling, and a value this build
 * does not know reads as UNKNOWN__.
 */
enum class BackgroundSoundCategory(val rawValue: String) {
  // The categories the backend stand-in's content lists.
  NATURE("nature"),
  NOISE("noise"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): BackgroundSoundCategory = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
