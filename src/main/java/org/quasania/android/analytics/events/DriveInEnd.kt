/*
 * Reports the end of a drive-in session with the same session and pack keys as DriveInBegin, plus
 * the last track name.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LogEvent

data class DriveInEnd(
    val sessionId: String,
    val packName: String?,
    val packHash: String?,
    val lastSessionPlayedName: String,
) : LogEvent() {
    override fun buildProperties(): Map<String, Any>? {
        // The pack placeholders match DriveInBegin, so start and end events carry the same values
        // for a missing pack.
        return mapOf(
            "drive_in_session_id" to sessionId,
            "pack_hash" to (packHash ?: "noPackHash"),
            "packName" to (packName ?: ""),
            "last_track_name" to lastSessionPlayedName,
        )
    }

    override fun eventName() = "Drive In End"
}
