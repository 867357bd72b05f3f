package app.api.input

/**
 * The AgendaItemType enum of the GraphQL schema; rawValue is the server's spelling, and a value this build
 * does not know reads as UNKNOWN__.
 */
enum class AgendaItemType(val rawValue: String) {
  daily_meditation("daily_meditation"),
  intro_course("intro_course"),
  meditation_timer("meditation_timer"),
  moment("moment"),
  quote("quote"),
  reflection("reflection"),
  sleep_mix("sleep_mix"),
  pinned("pinned"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): AgendaItemType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
