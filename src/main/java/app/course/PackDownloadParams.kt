/*
 * Pairs a pack id with an isBypassingWiFiOnly flag as a LessonBase subtype.
 */
package app.course

internal data class PackDownloadParams(val id: String, val isBypassingWiFiOnly: Boolean) : LessonBase() {
    override fun toString() = "Pack(id=$id, isBypassingWiFiOnly=$isBypassingWiFiOnly)"
}
