/*
 * Exposes one part of a MultipartReader as a readable source, usable only while the reader names
 * it as currentPart.
 */
package app.logging3

import okio.e_2
import okio.g0_2
import okio.i0_2

/** Reads the current part of [source] up to its next boundary. */
class PartSource(
    private val source: MultipartReader
) : g0_2 {
    override fun close() {
        // It detaches only itself, so closing a stale part leaves a newer current part in place.
        if (source.currentPart == this) {
            source.currentPart = null
        }
    }

    override fun K(sink: e_2, byteCount: Long): Long {
        if (byteCount < 0) throw IllegalArgumentException("byteCount < 0: $byteCount")
        if (source.currentPart != this) throw IllegalStateException("closed")

        val toRead = source.clampToBoundary(byteCount)
        // A clamp of 0 means the boundary comes next, so the part reports end of data with -1.
        return if (toRead == 0L) -1L else source.source.K(sink, toRead)
    }

    override fun f(): i0_2 = source.source.f()
}
