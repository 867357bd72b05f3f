package app.fragment

import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * Maps an object with id and thumbnails into Avatar.
 */
object ThumbnailsAdapter : hh.a<app.fragment.Avatar> {
    override fun e(reader: d_2, customScalarAdapters: i_2): app.fragment.Avatar {
        var id: String? = null
        var thumbnails: app.fragment.Thumbnails? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = c_2.a.e(reader, customScalarAdapters)
                1 -> thumbnails =
                    c_2.b(c_2.c(ThumbAdapter, false)).e(reader, customScalarAdapters)
                else -> break
            }
        }

        // id is mandatory; a missing id throws here.
        return app.fragment.Avatar(
            id = id!!,
            thumbnails = thumbnails
        )
    }

    /**
     * Writes both keys even when thumbnails is null.
     */
    override fun b(writer: e_2, customScalarAdapters: i_2, value: app.fragment.Avatar) {
        writer.S0("id")
        c_2.a.b(writer, customScalarAdapters, value.id)

        writer.S0("thumbnails")
        c_2.b(c_2.c(ThumbAdapter, false)).b(writer, customScalarAdapters, value.thumbnails)
    }

    /**
     * Order must match the when indices in e and b.
     */
    val RESPONSE_NAMES = listOf("id", "thumbnails")
}
