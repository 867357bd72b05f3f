package app.graphql.adapter

import app.fragment.ProgressFragmentAdapter
import app.graphql.RenameContentResult
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * Reads __typename, then rewinds and parses the same object as a progress fragment that becomes
 * userInfo.
 */
object TypenameAndContentAdapter : a<RenameContentResult> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun e(reader: d_2, customScalarAdapters: i_2): RenameContentResult {
        var typename: String? = null
        loop@while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.e(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // the fragment fields are read from the same object once more
        val userInfo = ProgressFragmentAdapter.fromJson(reader.apply { w() }, customScalarAdapters)
        // Throws if __typename is missing from the response.
        return RenameContentResult(
            typename = typename!!,
            userInfo = userInfo,
        )
    }

    /**
     * The fragment fields are written after __typename into the same object rather than nested
     * under a key.
     */
    override fun b(writer: e_2, customScalarAdapters: i_2, value: RenameContentResult) {
        writer.S0("__typename")
        c_2.a.b(writer, customScalarAdapters, value.typename)

        ProgressFragmentAdapter.toJson(writer, customScalarAdapters, value.userInfo)
    }
}
