/*
 * Wraps a JSON error response as a code-14 ContentTask marked PAYLOAD_TOO_LARGE and keeps the text
 * parseMessage extracts from it.
 */
package app.network4

import app.json.parseMessage
import app.metrics.ContentTask
import org.json.JSONException
import org.json.JSONObject

class PayloadTooLargeError @Throws(JSONException::class) constructor(response: JSONObject) :
    ContentTask(
        14,
        ContentProgressDomainMapper.PAYLOAD_TOO_LARGE
    ) {

    val message: String = response.parseMessage()
}
