package app.fragment

import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * Single optional field; a missing or null url yields Url(url = null).
 */
object UrlAdapter : hh.a<app.fragment.Url> {
    override fun e(reader: d_2, customScalarAdapters: i_2): app.fragment.Url {
        var url: String? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                // Nullable string adapter, so a JSON null is accepted.
                0 -> url = c_2.f.e(reader, customScalarAdapters)
                else -> break
            }
        }

        return app.fragment.Url(
            url = url
        )
    }

    override fun b(writer: e_2, customScalarAdapters: i_2, value: app.fragment.Url) {
        writer.S0("url")
        c_2.f.b(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES = listOf("url")
}
