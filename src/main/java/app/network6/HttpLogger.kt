/*
 * Writes HTTP log text. logError sends a description and the JSON-formatted reason to the injected
 * Logger2 at error level. The companion's StringBuffer extensions build a multi-line record of
 * headers and body, and each one goes through logLine, so every line ends in a newline.
 */
package app.network6

import app.dispatch2.z_2
import app.logging2.Logger2
import app.task2.formatJson

class HttpLogger(
    private val logcues: Logger2
) {
    fun logError(
        description: String,
        reason: String
    ) {
        logcues.error("$description.\nReason: ${reason.formatJson()}")
    }

    companion object {
        fun StringBuffer.logHeaders(headers: z_2) {
            val headerCount = headers.size()
            // An empty header set writes nothing, not even the opening and closing brace lines.
            if (headerCount > 0) {
                logLine("Headers: {")
                for ((key, value) in headers) {
                    logLine("  [$key] = $value")
                }
                logLine("}")
            }
        }

        fun StringBuffer.logBody(
            body: String,
            bodyLength: Long
        ) {
            // The length is passed in by the caller, not measured from body.
            logLine("Body($bodyLength bytes): ${body.formatJson()}")
        }

        fun StringBuffer.logLine(line: String) {
            append("$line\n")
        }
    }
}
