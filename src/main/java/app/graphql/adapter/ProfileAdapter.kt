/*
 * Reads a Course by capturing "__typename" and then rewinding, so that ProgramDetailAdapter can
 * parse the same object into courseFragment. The rewind needs a reader that can return to the
 * object's start, such as the one ObjectAdapter provides when buffering. toJson writes the
 * typename and lets ProgramDetailAdapter add its fields beside it.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.fragment.ProgramDetailAdapter
import app.graphql.Course

object ProfileAdapter : Adapter<Course> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Course {
        var __typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Without this rewind, ProgramDetailAdapter would start past the names already consumed.
        reader.rewind()
        val courseFragment = ProgramDetailAdapter.fromJson(reader, customScalarAdapters)

        // A missing "__typename" throws NullPointerException here.
        return Course(
            __typename = __typename!!,
            courseFragment = courseFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Course) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // The fragment's fields share the object with "__typename" and are written without a name
        // of their own.
        ProgramDetailAdapter.toJson(writer, customScalarAdapters, value.courseFragment)
    }
}
