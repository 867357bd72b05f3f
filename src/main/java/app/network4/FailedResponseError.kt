/*
 * Wraps a JSON error response as a code-14 FAILED ContentTask and keeps the text parseMessage
 * extracts from it.
 */
package app.network4

import app.json.parseMessage
import app.metrics.ContentTask
import org.json.JSONException
import org.json.JSONObject

class FailedResponseError @Throws(JSONException::class) constructor(response: JSONObject) :
    ContentTask(
        14,
        ContentProgressDomainMapper.FAILED
    ) {
    val message: String = response.parseMessage()
}
