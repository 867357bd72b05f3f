package app.fragment

import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

object WidgetFragmentAdapter: hh.a<app.fragment.Image2> {
    override fun e(reader: d_2, customScalarAdapters: i_2): app.fragment.Image2 {
        var typename: String? = null
        while (true) {
            // Reads only __typename here; any other key ends the loop so the fragment adapter can
            // read the rest.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back to the start of the object so the fragment adapter reads it too
        reader.w()
        // Runs after the rewind, so the fragment adapter sees every key of the object.
        val imageFragment = ImageAdapter.fromJson(reader, customScalarAdapters)
        return app.fragment.Image2(
            typename = typename!!,
            imageFragment = imageFragment
        )
    }

    override fun b(writer: e_2, customScalarAdapters: i_2, value: app.fragment.Image2) {
        writer.S0("__typename")
        c_2.a.b(writer, customScalarAdapters, value.typename)
        // Fragment fields are written into the same object, right after __typename.
        ImageAdapter.toJson(writer, customScalarAdapters, value.imageFragment)
    }

    val RESPONSE_NAMES = listOf("__typename")
}
