/*
 * Converts a course reference between JSON and Courses_info. fromJson collects the three nullable
 * fields by name into locals and then builds the object. toJson writes the fields back under the
 * same three names, in a fixed order.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CourseRefAdapter : Adapter<Courses_info> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Courses_info {
    var courseHash: String? = null
    var courseNumber: Int? = null
    var isPrimaryPack: Boolean? = null

    // Fields may arrive in any order. Each matched name fills its local, and any other selectName
    // result ends the loop, so absent fields stay null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> courseHash = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> courseNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> isPrimaryPack = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // All three values are nullable, so {"course_hash":"a","course_number":3} yields
    // Courses_info("a", 3, null) rather than an error.
    return Courses_info(
      courseHash,
      courseNumber,
      isPrimaryPack
    )
  }

  /**
   * Only names and values are written, with no object start or end, so the caller must already
   * have opened the enclosing object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Courses_info) {
    writer.name("course_hash")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.course_hash)

    writer.name("course_number")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.course_number)

    writer.name("is_primary_pack")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_primary_pack)
  }

  /**
   * Each name's position is the number selectName returns, so this order must match the when
   * branches 0 to 2 in fromJson.
   */
  private val RESPONSE_NAMES = listOf("course_hash", "course_number", "is_primary_pack")
}
