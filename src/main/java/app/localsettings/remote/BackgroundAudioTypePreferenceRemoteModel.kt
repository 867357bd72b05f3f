/*
 * Background audio preference with a flag, two volumes and a category name; no property has a
 * default, so each key is required but may hold null.
 */
package app.localsettings.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("org.quasania.android.remote.localsettings.BackgroundAudioTypePreferenceRemoteModel")
data class BackgroundAudioTypePreferenceRemoteModel(
    @SerialName("enabled") val enabled: Boolean?,
    @SerialName("volume") val volume: Float?,
    @SerialName("volumeWeb") val volumeWeb: Float?,
    @SerialName("selectedCategory") val selectedCategory: String?
)
