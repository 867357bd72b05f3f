package app.graphql.adapter

import app.fragment.ProgramDetailAdapter
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2
import app.graphql.Course

/**
 * Reads __typename, then the program detail fragment from the same object.
 */
object ProfileAdapter : a<Course> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun e(
        reader: d_2,
        customScalarAdapters: i_2,
    ): Course {
        var __typename: String? = null
        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> __typename = c_2.a.e(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewinds so ProgramDetailAdapter sees the object from its first key.
        reader.w()
        val courseFragment = ProgramDetailAdapter.fromJson(reader, customScalarAdapters)

        // Throws if __typename was absent.
        return Course(
            __typename = __typename!!,
            courseFragment = courseFragment,
        )
    }

    override fun b(writer: e_2, customScalarAdapters: i_2, value: Course) {
        writer.S0("__typename")
        c_2.a.b(writer, customScalarAdapters, value.__typename)

        ProgramDetailAdapter.toJson(writer, customScalarAdapters, value.courseFragment)
    }
}
