/*
 * Posts a user's activity to the qualify endpoint and returns the decoded QualifyResponse.
 */
package app.seldevel.api

import com.seldevel.data.remote.seldevel.response.QualifyResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.UUID

internal suspend fun SeldevelApiClient.qualify(authorization: String?, activity: String, userId: String, requestId: UUID): QualifyResponse {
    val bearer = authorization?.let { "Bearer $it" }
    // The activity string is sent unchanged as a JSON body, so callers must pass text that is
    // already serialized.
    val body = activity.toRequestBody("application/json; charset=utf-8".toMediaType())

    // requestId goes out in the seldevel-request-id header.
    return service.qualifyUser("YOUR_ACCOUNT_ID", userId, bearer, requestId, body)
}
