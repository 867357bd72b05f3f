package app.localsettings.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * DTO for remotely syncing my list preferences
 *
 * The SerialName pins the type name to a fixed string, so moving this class to another package
 * leaves stored data readable.
 */
@Serializable
@SerialName("org.quasania.android.remote.localsettings.MyListPreferencesRemoteModel")
data class MyListPreferencesRemoteModel(
    @SerialName("isEmailPromptEnabled") val isEmailPromptEnabled: Boolean?,
    @SerialName("promptDisplayDate") val promptDisplayDate: String?
)
