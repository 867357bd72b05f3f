/*
 * Serializable remote shape for background audio preferences: general and practice settings, plus
 * progress entries keyed by string, all nullable. The SerialName keeps the type name fixed
 * whatever the package.
 */
package app.localsettings.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.quasania.android.remote.localsettings.BackgroundAudioProgressRemoteModel

@Serializable
@SerialName("org.quasania.android.remote.localsettings.BackgroundAudioPreferencesRemoteModel")
data class BackgroundAudioPreferencesRemoteModel(
    val general: BackgroundAudioTypePreferenceRemoteModel?,
    val practice: BackgroundAudioTypePreferenceRemoteModel?,
    val progress: Map<String, BackgroundAudioProgressRemoteModel>?
)
