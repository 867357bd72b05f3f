/*
 * Converts Statistics to and from a JSON object with four optional integer counters, mapping
 * snake_case keys to camelCase properties. As a singleton object it implements the Adapter methods
 * directly, unlike the companion-based adapters, so it can be passed wherever an
 * Adapter<Statistics> is expected. fromJson never asserts presence, so any subset of the four
 * keys, including none, produces a valid result.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


public object MindfulStatsAdapter : Adapter<Statistics> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Statistics {
    // Each counter starts null and changes only if its key is read; for example,
    // {"total_sessions": 3} yields totalSessions 3 and the other three null.
    var mindfulDays: Int? = null
    var totalSessions: Int? = null
    var totalDurationSeconds: Int? = null
    var totalMeditatedSeconds: Int? = null

    while (true) {
      // RESPONSE_NAMES is declared below, but as an object property it is initialized before
      // either method can run.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> mindfulDays = NullableIntAdapter.fromJson(reader, customScalarAdapters) as Int?
        1 -> totalSessions = NullableIntAdapter.fromJson(reader, customScalarAdapters) as Int?
        2 -> totalDurationSeconds = NullableIntAdapter.fromJson(reader, customScalarAdapters) as Int?
        3 -> totalMeditatedSeconds = NullableIntAdapter.fromJson(reader, customScalarAdapters) as Int?
        else -> return Statistics(
            mindfulDays = mindfulDays,
            totalSessions = totalSessions,
            totalDurationSeconds = totalDurationSeconds,
            totalMeditatedSeconds = totalMeditatedSeconds
        )
      }
    }
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Statistics,
  ) {
    writer.name("mindful_days")
    val nullableIntAdapter = NullableIntAdapter
    nullableIntAdapter.toJson(writer, customScalarAdapters, value.mindfulDays)
    writer.name("total_sessions")
    nullableIntAdapter.toJson(writer, customScalarAdapters, value.totalSessions)
    writer.name("total_duration_seconds")
    nullableIntAdapter.toJson(writer, customScalarAdapters, value.totalDurationSeconds)
    writer.name("total_meditated_seconds")
    nullableIntAdapter.toJson(writer, customScalarAdapters, value.totalMeditatedSeconds)
  }

  public val RESPONSE_NAMES: List<String> = listOf(
      "mindful_days",
      "total_sessions",
      "total_duration_seconds",
      "total_meditated_seconds",
  )
}
