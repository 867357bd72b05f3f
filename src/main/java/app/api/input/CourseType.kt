package app.api.input

/**
 * The CourseType enum of the GraphQL schema; rawValue is the server's spelling, and a value this build
 * does not know reads as UNKNOWN__.
 */
enum class CourseType(val rawValue: String) {
  meditation("meditation"),
  lesson("lesson"),
  conversation("conversation"),
  qa("qa"),
  intro("intro"),
  sleep_talk("sleep_talk"),
  ambient("ambient"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): CourseType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
