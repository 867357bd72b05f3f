/*
 * Holds four optional counters, all nullable. toString prints them under their snake_case JSON
 * names, such as mindful_days.
 */
package app.fragment

data class Statistics(
  val mindfulDays: Int?,
  val totalSessions: Int?,
  val totalDurationSeconds: Int?,
  val totalMeditatedSeconds: Int?,
) {
  override fun toString(): String = "Statistics(" +
      "mindful_days=$mindfulDays, " +
      "total_sessions=$totalSessions, " +
      "total_duration_seconds=$totalDurationSeconds, " +
      "total_meditated_seconds=$totalMeditatedSeconds" +
      ")"
}
