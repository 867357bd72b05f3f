package app.api.input

/**
 * The PersonType enum of the GraphQL schema; rawValue is the server's spelling, and a value this build
 * does not know reads as UNKNOWN__.
 */
enum class PersonType(val rawValue: String) {
  // The author roles: the course mapper reads each as the InstructorRole of the same name.
  teacher("teacher"),
  speaker("speaker"),
  artist("artist"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): PersonType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
