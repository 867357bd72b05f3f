package app.fragment

import hh.Adapter
import hh.Adapters
import hh.CustomScalarAdapters
import lh.JsonReader
import lh.JsonWriter

object ResponseAdapter : Adapter<Course> {
    /**
     * Reads __typename first, then rewinds so ProgramDetailAdapter parses the same object from its
     * start. A response without __typename makes typename!! throw.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Course {
        var typename: kotlin.String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.rewind()
        val courseFragment = ProgramDetailAdapter.fromJson(reader, customScalarAdapters)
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
        // Writes __typename first, then lets the fragment adapter write its fields into the same
        // JSON object.
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        ProgramDetailAdapter.toJson(writer, customScalarAdapters, value.courseFragment)
    }

    private val RESPONSE_NAMES: List<kotlin.String> = listOf(
        "__typename"
    )
}
