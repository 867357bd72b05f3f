/*
 * Reports the start or resumption of a drive-in session, with session, pack and first-track
 * properties.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LogEvent

data class DriveInBegin(
    val sessionId: String,
    val isResumed: Boolean,
    val packName: String?,
    val packHash: String?,
    val firstSessionPlayedName: String
) : LogEvent() {
    override fun buildProperties(): Map<String, Any>? {
        // Null pack fields become placeholders so both keys are always sent: a null packHash
        // becomes "noPackHash" and a null packName an empty string.
        return mapOf(
            "drive_in_session_id" to sessionId,
            "drive_in_type" to if (isResumed) "resume" else "start",
            "packName" to (packName ?: ""),
            "pack_hash" to (packHash ?: "noPackHash"),
            "first_track_name" to firstSessionPlayedName
        )
    }

    override fun eventName() = "Drive In Begin"
}
