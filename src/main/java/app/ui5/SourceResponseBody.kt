/*
 * Wraps an okio buffered source, so closing the body closes the source.
 */
package app.ui5

data class SourceResponseBody(
    val source: okio.BufferedSource,
) : AutoCloseable {
    override fun close() {
        source.close()
    }
}
