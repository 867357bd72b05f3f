/*
 * Flat serializable background audio settings: enabled flag, volume, web volume, selected category
 * and keyed progress, each optional, with the default qualified-name serial name.
 */
package app.localsettings.remote

import kotlinx.serialization.Serializable
import org.quasania.android.remote.localsettings.BackgroundAudioProgressRemoteModel

@Serializable
data class LegacyBackgroundAudioRemoteModel(
    val enabled: Boolean?,
    val volume: Float?,
    val volumeWeb: Float?,
    val selectedCategory: String?,
    val progress: Map<String, BackgroundAudioProgressRemoteModel>?
)
