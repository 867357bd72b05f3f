/*
 * Sends a push notification for a config ID to the device ID held in storage, through either the
 * test endpoint or the send endpoint.
 */
package app.seldevel.api

import com.seldevel.data.remote.seldevel.request.PushRequest

internal suspend fun SeldevelApiClient.sendPushNotification(configId: String, useTestDevice: Boolean) {
    // The test route puts configId in the request body, and the normal route puts it in the URL
    // path.
    if (useTestDevice) {
        val params = PushRequest(storage.deviceId, configId)
        service.sendTestPush("YOUR_ACCOUNT_ID", params)
    } else {
        val params = PushRequest(storage.deviceId)
        service.sendPush("YOUR_ACCOUNT_ID", configId, params)
    }
}
