/*
 * Reads and writes a Course value whose own field and fragment fields share one JSON object.
 * __typename is scanned first, then the whole object is handed to ProgramDetailAdapter. On
 * writing, __typename goes out first and the fragment fields follow in the same object.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


object ResponseAdapter : Adapter<Course> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Course {
        var typename: kotlin.String? = null
        while (true) {
            // Any result other than 0 ends the scan, so only __typename is taken here.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinding to the start of the object lets ProgramDetailAdapter read the same fields
        // again.
        reader.rewind()
        val courseFragment = ProgramDetailAdapter.fromJson(reader, customScalarAdapters)
        // Throws NullPointerException if __typename was not found before the scan ended.
        return Course(
            typename!!,
            courseFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Course,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ProgramDetailAdapter.toJson(writer, customScalarAdapters, value.courseFragment)
    }

    private val RESPONSE_NAMES: List<kotlin.String> = listOf(
        "__typename"
    )
}
