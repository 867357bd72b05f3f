package app.graphql.adapter

import app.fragment.CourseTextFieldsAdapter
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2
import app.graphql.PostDaySessionContent

/**
 * Parses an object carrying __typename plus the course text fields fragment; the fragment's fields
 * are read by CourseTextFieldsAdapter from the same reader.
 */
object ContentRefAdapter : a<PostDaySessionContent> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun e(
        reader: d_2,
        customScalarAdapters: i_2,
    ): PostDaySessionContent {
        var __typename: String? = null
        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> __typename = c_2.a.e(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewinds the reader so the fragment adapter can scan the same object from its start.
        reader.w()
        val courseTextFieldsFragment = CourseTextFieldsAdapter.fromJson(reader, customScalarAdapters)

        // Throws if the object had no __typename key.
        return PostDaySessionContent(__typename!!, courseTextFieldsFragment)
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: i_2,
        value: PostDaySessionContent,
    ) {
        writer.S0("__typename")
        c_2.a.b(writer, customScalarAdapters, value.typename)

        CourseTextFieldsAdapter.toJson(writer, customScalarAdapters, value.caldeLixPostContentFragment)
    }
}
