/*
 * Decides whether a fetched result can be decoded as SVG. The mime type decides first, and the
 * source's header is checked only when it is absent or different. It returns a p_2 decoder on a
 * match, or null so that another factory can try.
 */
package sd

class b0_2 : g_2 {
    override fun a(result: vd.o_2, options: be.l): h_2? {
        val mimeType = result.b
        val source = result.a
        // Ensure the source is a SVG: without the mime type, the header has to start with
        // a0_2.b and contain a0_2.a within its first 1024 bytes.
        if (mimeType != "image/svg+xml") {
            val peek = source.T0()
            if (!peek.s0(0L, a0_2.b)) {
                return null
            }
            val tag = a0_2.a
            val bytes = tag.a_2
            require(bytes.isNotEmpty()) { "bytes is empty" }
            val firstByte = bytes[0]
            // A match must start before 1024 minus the tag length, so the whole tag fits in the
            // first 1024 bytes; for example, a 4-byte tag has to start before index 1020.
            val toIndex = 1024L - bytes.size
            var fromIndex = 0L
            var index: Long
            while (true) {
                if (fromIndex >= toIndex) {
                    index = -1L
                    break
                }
                index = peek.X(firstByte, fromIndex, toIndex)
                if (index == -1L || peek.s0(index, tag)) {
                    break
                }
                // When the first byte matches but the full tag does not, the scan resumes just
                // past that byte.
                fromIndex = index + 1L
            }
            if (index == -1L) {
                return null
            }
        }

        return p_2(source, options, 1)
    }

    /**
     * Every b0_2 instance counts as equal, which is why hashCode returns a constant.
     */
    override fun equals(other: Any?) = this === other || other is b0_2

    override fun hashCode() = true.hashCode()
}
