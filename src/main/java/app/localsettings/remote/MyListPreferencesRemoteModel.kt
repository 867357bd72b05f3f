package app.localsettings.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * DTO for remotely syncing my list preferences
 */
@Serializable
@SerialName("org.quasania.android.remote.localsettings.MyListPreferencesRemoteModel")
data class MyListPreferencesRemoteModel(
    val isEmailPromptEnabled: Boolean?,
    val promptDisplayDate: String?
)
