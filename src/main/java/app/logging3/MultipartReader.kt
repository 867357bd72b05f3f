/*
 * Reads a buffered multipart body part by part. The init block builds the byte forms of the
 * boundary, and clampToBoundary caps each read at the next CRLF-prefixed delimiter. PartSource
 * reads through it only while it is currentPart.
 */
package app.logging3

import java.io.Closeable
import app.notification.internal.b0_2
import app.android.context.n_2
import okio.e_2
import okio.g_2
import okio.h_2
import okio.v_2

/** Reads the parts of a multipart body separated by [boundary]. */
class MultipartReader(
    val source: g_2,
    boundary: String
) : Closeable {
    private var closed = false
    var currentPart: PartSource? = null
    private var partCount = 0
    private var finished = false
    private val dashBoundaryBytes: h_2
    private val crlfDelimiterBytes: h_2
    private val delimiterOptions: v_2

    init {
        val dashBoundaryBuffer = e_2()
        dashBoundaryBuffer.h1("--")
        dashBoundaryBuffer.h1(boundary)
        dashBoundaryBytes = dashBoundaryBuffer.A(dashBoundaryBuffer.b)

        // The delimiter that ends a part has a CRLF before the dashes, and clampToBoundary
        // searches only for this form.
        val crlfDelimiterBuffer = e_2()
        crlfDelimiterBuffer.h1("\r\n--")
        crlfDelimiterBuffer.h1(boundary)
        crlfDelimiterBytes = crlfDelimiterBuffer.A(crlfDelimiterBuffer.b)

        // The first option is the closing delimiter, which has two extra dashes after the
        // boundary.
        delimiterOptions = n_2.u(
            b0_2.k("\r\n--$boundary--"),
            b0_2.k("\r\n"),
            b0_2.k("--"),
            b0_2.k(" "),
            b0_2.k("\t")
        )
    }

    /**
     * Returns the maximum number of bytes that can be read from the current part without reading
     * past the next boundary.
     */
    fun clampToBoundary(byteCount: Long): Long {
        source.v(crlfDelimiterBytes.d().toLong())
        val index = source.c().S(crlfDelimiterBytes)
        return if (index == -1L) {
            // With no match, it holds back crlfDelimiterBytes.d() - 1 from source.c().b, so bytes
            // that might start a delimiter are not handed out yet. A match at index 40 caps a
            // request of 100 at 40, and a match at 0 gives 0.
            minOf(byteCount, source.c().b - (crlfDelimiterBytes.d() - 1))
        } else {
            minOf(byteCount, index)
        }
    }

    override fun close() {
        if (closed) return
        // Setting closed first makes repeated calls no-ops. Clearing currentPart makes any open
        // PartSource fail its next read with "closed".
        closed = true
        currentPart = null
        source.close()
    }
}
