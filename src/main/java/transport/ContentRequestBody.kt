/*
 * Adapts a RequestBody to BaseRequestBody by forwarding its length, media type and writes to the
 * wrapped body.
 */
package transport

import app.dispatch2.BaseRequestBody
import app.dispatch2.ContentType
import app.io.BufferedOutput
import app.net.RequestBody
import app.net.StreamingBody
import app.support5.toMediaType

class ContentRequestBody (private val body: RequestBody) : BaseRequestBody() {

    override fun contentLength(): Long {
        return body.contentLength
    }

    override fun contentType(): ContentType? {
        return body.contentType.toMediaType()
    }

    /**
     * A StreamingBody is reported as one-shot, so its content cannot be expected to be written
     * twice.
     */
    override fun isOneShot(): Boolean {
        return body is StreamingBody
    }

    override fun writeTo(sink: BufferedOutput) {
        body.writeTo(out = sink)
    }
}
