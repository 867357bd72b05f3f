package app.graphql.adapter

import app.fragment.CourseTextFieldsAdapter
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2
import app.graphql.PostPartContent

/**
 * Same shape as ContentRefAdapter: __typename plus course text fields, read twice from one object.
 */
object PartContentAdapter : a<PostPartContent> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun e(
        reader: d_2,
        customScalarAdapters: i_2,
    ): PostPartContent {
        var __typename: String? = null
        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> __typename = c_2.a.e(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewind is required; without it the fragment adapter would start past __typename.
        reader.w()
        val courseTextFieldsFragment = CourseTextFieldsAdapter.fromJson(reader, customScalarAdapters)

        // Throws when __typename is absent.
        return PostPartContent(__typename!!, courseTextFieldsFragment)
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: i_2,
        value: PostPartContent,
    ) {
        writer.S0("__typename")
        c_2.a.b(writer, customScalarAdapters, value.__typename)

        CourseTextFieldsAdapter.toJson(writer, customScalarAdapters, value.caldeLixPostContentFragment)
    }
}
