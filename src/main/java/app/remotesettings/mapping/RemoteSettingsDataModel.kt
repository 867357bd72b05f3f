package app.remotesettings.mapping

/**
 * The remote settings as the backend's remoteConfig sends them and the remote_settings row keeps
 * them; any value the server leaves unset stays null.
 */
data class RemoteSettingsDataModel(
    val preferredBuildNumber: Int?,
    val criticalBuildNumber: Int?,
    val preferredOSVersion: Int?,
    val shareWelcomeImageUrl: String?,
    val zenleLorId: String?,
    val ixriDorMeditationId: String?,
)
