/*
 * Declares a serializable model with two optional Setting groups whose fields, isEnabled and
 * durationSeconds, are stored under the keys enabled and duration, all null by default.
 */
package app.localsettings.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("org.quasania.android.remote.localsettings.NorvoNexRemoteModel")
data class NorvoNexRemoteModel(
    val general: Setting? = null,
    val reflections: Setting? = null
) {
    @Serializable
    @SerialName("org.quasania.android.remote.localsettings.NorvoNexRemoteModel.Setting")
    data class Setting(
        @SerialName("enabled") val isEnabled: Boolean? = null,
        @SerialName("duration") val durationSeconds: Int? = null
    )
}
