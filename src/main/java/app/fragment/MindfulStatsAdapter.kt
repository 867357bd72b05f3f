package app.fragment

import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * Every counter is optional; a missing or null field stays null and is never replaced with zero.
 */
public object MindfulStatsAdapter : a<Statistics> {
  public override fun e(reader: d_2, customScalarAdapters: i_2): Statistics {
    var mindfulDays: Int? = null
    var totalSessions: Int? = null
    var totalDurationSeconds: Int? = null
    var totalMeditatedSeconds: Int? = null

    // The fields may arrive in any order and unknown names end the read; nothing here sums or
    // checks the totals against one another.
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> mindfulDays = c_2.h.e(reader, customScalarAdapters) as Int?
        1 -> totalSessions = c_2.h.e(reader, customScalarAdapters) as Int?
        2 -> totalDurationSeconds = c_2.h.e(reader, customScalarAdapters) as Int?
        3 -> totalMeditatedSeconds = c_2.h.e(reader, customScalarAdapters) as Int?
        else -> return Statistics(
            mindfulDays = mindfulDays,
            totalSessions = totalSessions,
            totalDurationSeconds = totalDurationSeconds,
            totalMeditatedSeconds = totalMeditatedSeconds
        )
      }
    }
  }

  public override fun b(
    writer: e_2,
    customScalarAdapters: i_2,
    `value`: Statistics,
  ) {
    writer.S0("mindful_days")
    val nullableIntAdapter = c_2.h
    nullableIntAdapter.b(writer, customScalarAdapters, value.mindfulDays)
    writer.S0("total_sessions")
    nullableIntAdapter.b(writer, customScalarAdapters, value.totalSessions)
    writer.S0("total_duration_seconds")
    nullableIntAdapter.b(writer, customScalarAdapters, value.totalDurationSeconds)
    writer.S0("total_meditated_seconds")
    nullableIntAdapter.b(writer, customScalarAdapters, value.totalMeditatedSeconds)
  }

  /**
   * Branch numbers in e follow this order; reordering the names silently swaps which counter gets
   * which value.
   */
  public val RESPONSE_NAMES: List<String> = listOf(
      "mindful_days",
      "total_sessions",
      "total_duration_seconds",
      "total_meditated_seconds",
  )
}
