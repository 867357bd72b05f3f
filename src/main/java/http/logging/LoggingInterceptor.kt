/*
 * Logs each HTTP exchange that passes through this interceptor as two debug entries. The request
 * is formatted and logged before the call proceeds, and the response is logged after it returns.
 * Text is built with the static DataLogcues helpers and written through the instance's eventLog. A
 * failure to send is reported with logFailure and then rethrown unchanged.
 */
package http.logging

import logging.DataLogcues
import okhttp3.Interceptor
import app.dispatch2.Request
import app.dispatch2.Response
import okhttp3.internal.http.promisesBody
import okio.Buffer
import java.nio.charset.StandardCharsets

class LoggingInterceptor(
    val dataLogcues: DataLogcues
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()

        val requestBuffer = StringBuffer()
        val eventLog = dataLogcues.eventLog
        DataLogcues.appendLine(requestBuffer, "REQUEST: " + request.method)
        DataLogcues.appendLine(requestBuffer, "URL: " + request.url)
        requestBuffer.append("\n")
        DataLogcues.appendHeaders(requestBuffer, request.headers)
        val requestBody = request.body
        if (requestBody == null) {
            DataLogcues.appendLine(requestBuffer, "(no request body)")
        } else if (requestBody.isDuplex()) {
            DataLogcues.appendLine(requestBuffer, "(duplex request body omitted)")
        } else if (requestBody.isOneShot()) {
            DataLogcues.appendLine(requestBuffer, "(one-shot body omitted)")
        } else {
            val contentType = requestBody.contentType()
            // Image bodies are only labelled, so binary data stays out of the text log.
            if (contentType!= null && contentType.type.startsWith("image")) {
                DataLogcues.appendLine(requestBuffer, "(encoded image)")
            } else {
                // The body is written into a separate Buffer so it can be decoded to text. If the
                // content type names no charset, UTF-8 is used.
                val buffer = Buffer()
                requestBody.writeTo(buffer)
                val charset = requestBody.contentType()?.charset() ?: StandardCharsets.UTF_8
                DataLogcues.appendBody(requestBuffer, buffer.readString(charset), requestBody.contentLength())
            }
        }

        eventLog.debug(requestBuffer.toString())

        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: java.lang.Exception) {
            // A null exception message is logged as the text "null".
            dataLogcues.logFailure("Failed to send request", e.message.toString())
            throw e
        }

        val responseBuffer = StringBuffer()
        // For example, if the request was sent at 1000 and the response received at 1250, this is
        // 250 ms.
        val tookMs: Long = response.receivedResponseAtMillis - response.sentRequestAtMillis

        DataLogcues.appendLine(responseBuffer, "RESPONSE: " + response.code + " (" + tookMs + "ms)")
        DataLogcues.appendLine(responseBuffer, "URL: " + response.request.url)
        responseBuffer.append("\n")
        DataLogcues.appendHeaders(responseBuffer, response.headers)


        val responseBody = response.body
        // promisesBody is false, for example, for HEAD requests and 204 or 304 responses, so no
        // body is read in those cases.
        if (responseBody == null || !response.promisesBody()) {
            DataLogcues.appendLine(responseBuffer, "(no response body)")
        } else {
            val source = responseBody.source()
            // Requesting Long.MAX_VALUE buffers the whole body. Cloning the buffer means the log
            // reads a copy, and the caller still gets the unread original.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer.clone()
            val contentType = responseBody.contentType()
            val charset = contentType?.charset() ?: StandardCharsets.UTF_8
            DataLogcues.appendBody(
                responseBuffer,
                buffer.readString(charset),
                responseBody.contentLength()
            )
        }
        eventLog.debug(responseBuffer.toString())
        return response
    }
}
