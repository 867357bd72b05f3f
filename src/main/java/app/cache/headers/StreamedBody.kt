/*
 * Turns a channel-producing block into a request payload whose bytes are copied into the sink on
 * each writeTo call. The payload has an optional known length and no content type.
 */
package app.cache.headers

import bytestreams.ByteSink
import com.google.android.gms.internal.measurement.gc_2
import httpcore.MediaKind
import httpcore.RequestPayload
import io.ktor.utils.io.s_2
import streams.asSource
import java.io.IOException
import kotlin.coroutines.CoroutineContext

/** Request body that streams the channel produced by [block] into the sink. */
class StreamedBody(
    @JvmField val callContext: CoroutineContext,
    @JvmField val contentLength: Long?,
    @JvmField val block: () -> s_2
) : RequestPayload() {
    /**
     * A null length is reported as -1, meaning unknown.
     */
    override fun getContentLength(): Long = contentLength ?: -1L
    override fun getContentType(): MediaKind? = null
    override fun isOneShot(): Boolean = false
    override fun writeTo(sink: ByteSink) {
        try {
            // The block is called anew on every write, which matches isOneShot returning false:
            // the body can be written more than once.
            val channel = block()
            gc_2(3, channel).asSource().use { sink.writeAll(it) }
        } catch (cause: Throwable) {
            // Non-IO failures are wrapped, so callers of writeTo only see IOException.
            if (cause is IOException) throw cause else throw WrappedIOException(cause)
        }
    }
}
