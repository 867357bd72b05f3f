package app.fragment

import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * Reads a bar item; deeplink may be null while hash and label are required.
 */
object DeeplinkAdapter : hh.a<app.fragment.BarItem> {
    override fun e(reader: d_2, customScalarAdapters: i_2): app.fragment.BarItem {
        var deeplink: String? = null
        var hash: String? = null
        var label: String? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                // Nullable string adapter, so a missing or null deeplink is allowed.
                0 -> deeplink = c_2.f.e(reader, customScalarAdapters)
                1 -> hash = c_2.a.e(reader, customScalarAdapters)
                2 -> label = c_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }

        // Throws if hash or label was absent from the response.
        return app.fragment.BarItem(
            deeplink = deeplink,
            hash = hash!!,
            label = label!!
        )
    }

    override fun b(writer: e_2, customScalarAdapters: i_2, value: app.fragment.BarItem) {
        writer.S0("deeplink")
        c_2.f.b(writer, customScalarAdapters, value.deeplink)

        writer.S0("hash")
        c_2.a.b(writer, customScalarAdapters, value.hash)

        writer.S0("label")
        c_2.a.b(writer, customScalarAdapters, value.label)
    }

    /**
     * Index 0 is deeplink, 1 hash, 2 label; keep in step with e.
     */
    val RESPONSE_NAMES = listOf("deeplink", "hash", "label")
}
