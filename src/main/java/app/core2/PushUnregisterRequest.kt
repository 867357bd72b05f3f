/*
 * Builds and handles the request that sends a push token to the push/unregister endpoint under
 * urlBase. The JSON body is the base class body plus the token and, when one is present, the user
 * id, and the request reports itself as not retriable. Results reach listeners through the
 * external publisher as success or failed events tagged with the caller's requestId.
 */
package app.core2

import com.braze.requests.util.RequestTarget
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import org.json.JSONException
import org.json.JSONObject

/**
 * Request that un-registers a device token from the currently set user.
 */
internal class PushUnregisterRequest(
    serverConfigStorageProvider: ServerConfigStorageProvider,
    urlBase: String,
    userId: String?,
    private val pushToken: String,
    private val requestId: String,
) : Transform(
    requestTarget = RequestTarget("${urlBase}push/unregister"),
    userId = userId,
    serverConfigStorageProvider = serverConfigStorageProvider,
) {
    private val requestType = RequestType.PUSH_UNREGISTER

    override fun buildJsonBody(): JSONObject? {
        // When the base body is null, null is passed on unchanged.
        val baseJson = super.buildJsonBody() ?: return null
        try {
            // Null or blank user ids are left out of the body instead of being sent as empty
            // values.
            if (!userId.isNullOrBlank()) {
                baseJson.put("user_id", userId)
            }
            baseJson.put("push_token", pushToken)
        } catch (je: JSONException) {
            this.brazelog(
                BrazeLogger.Priority.W, je
            ) { "Experienced JSONException while creating PushUnregisterRequest. Returning null." }
            return null
        }
        return baseJson
    }

    override fun getRequestType(): RequestType = requestType

    override fun isRetriable(): Boolean = false

    override fun onApiSuccess(
        internalPublisher: EventPublisher,
        externalPublisher: IEventPublisher,
        apiResponse: ApiResponse,
    ) {
        // The base handling runs first, and the success event is published after it.
        super.onApiSuccess(internalPublisher, externalPublisher, apiResponse)
        this.brazelog { "PushUnregisterRequest executed successfully." }
        externalPublisher.publish(
            event = PushUnregisterSuccessEvent(requestId = requestId),
            clazz = PushUnregisterSuccessEvent::class.java
        )
    }

    override fun onApiError(
        internalPublisher: EventPublisher,
        externalPublisher: IEventPublisher,
        responseError: ResponseError,
    ) {
        super.onApiError(internalPublisher, externalPublisher, responseError)
        val isApiError = responseError is ApiErrorResponse
        val httpStatusCode = (responseError as? ApiErrorResponse)?.response?.responseCode
        // Only an ApiErrorResponse can be retriable, and only with a missing or non-positive
        // status, 429, or any status of 500 and above. For example, 503 gives true, 404 gives
        // false, and any other error type gives false.
        val isRetriable =
            isApiError && (httpStatusCode == null || httpStatusCode <= 0 || httpStatusCode == 429 || httpStatusCode >= 500)
        // Uses a fixed message when the error has none.
        val errorMsg = responseError.errorMessage ?: "Failed to unregister push with Braze."
        this.brazelog(
            BrazeLogger.Priority.W
        ) { "PushUnregisterRequest failed. error=$errorMsg isRetriable=$isRetriable httpStatusCode=$httpStatusCode" }
        externalPublisher.publish(
            event = PushUnregisterFailedEvent(
                requestId = requestId,
                errorMessage = errorMsg,
                isRetriable = isRetriable,
                httpStatusCode = httpStatusCode
            ),
            clazz = PushUnregisterFailedEvent::class.java
        )
    }
}
