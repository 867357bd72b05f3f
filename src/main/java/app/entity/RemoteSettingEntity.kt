/*
 * Holds one set of remote settings, in which the build and OS version fields are nullable, while
 * backgroundAudioChunks is a required Int.
 */
package app.entity

data class RemoteSettingEntity(
    val id: Int,
    val preferredBuildNumber: Int?,
    val criticalBuildNumber: Int?,
    val preferredOSVersion: Int?,
    val backgroundAudioChunks: Int,
    val shareWelcomeImageUrl: String?,
    val zenleLorId: String?,
    val ixriDorMeditationId: String?,
)
