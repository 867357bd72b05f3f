/*
 * Holds optional preference values, each defaulting to null so an object missing any key still
 * decodes.
 */
package app.localsettings.remote

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
data class GarraFenPreferencesRemoteModel(
    val disabledTeachers: List<String>? = null,
    val enabledSections: List<String>? = null,
    val index: Int? = null,
    val progress: Long? = null,
    val expiryDate: Instant? = null,
)
