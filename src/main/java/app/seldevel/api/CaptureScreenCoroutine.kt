/*
 * Posts one screen capture's description to the screens endpoint. The request joins the capture's
 * id, name, layout and timestamp with app, device and display details taken from
 * CaptureDependencies, and it sends the image as a URL.
 */
package app.seldevel.api

import android.content.res.Configuration
import android.os.Build
import app.capture.Capture
import com.seldevel.data.remote.customerapi.request.CaptureMetadataRequest
import com.seldevel.data.remote.customerapi.request.CaptureRequest
import com.seldevel.data.remote.customerapi.request.InsetsRequest
import customerapi.CaptureDependencies
import org.quasania.android.R

/**
 * Suspends until service.captureScreen returns. Only imageUrl carries the picture; the bitmap
 * supplies just its width and height.
 */
internal suspend fun CaptureDependencies.screen(baseUrl: String, token: String, capture: Capture, imageUrl: String) {
    val context = deviceInfo.context
    val screenshot = capture.screenshot
    // Orientation is reported as "landscape" only for ORIENTATION_LANDSCAPE, and any other value,
    // including undefined, becomes "portrait".
    service.captureScreen(
        "$baseUrl/v1/accounts/YOUR_ACCOUNT_ID/mobile/YOUR_APPLICATION_ID/screens",
        "Bearer $token",
        CaptureRequest(
            capture.id,
            "YOUR_APPLICATION_ID",
            capture.name,
            imageUrl,
            capture.layout,
            CaptureMetadataRequest(
                context.applicationInfo.loadLabel(context.packageManager).toString(),
                deviceInfo.versionCode.toString(),
                deviceInfo.versionName,
                deviceInfo.deviceName,
                screenshot.bitmap.width,
                screenshot.bitmap.height,
                if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) "landscape" else "portrait",
                deviceInfo.getString(R.string.seldevel_device_type),
                context.packageName,
                "5.0.4",
                "seldevel-android",
                "android",
                Build.VERSION.SDK_INT.toString(),
                screenshot.insets.let {
                    // Insets are copied into the request in the order left, right, top, bottom.
                    InsetsRequest(it.left, it.right, it.top, it.bottom)
                }
            ),
            capture.timestamp
        )
    )
}
