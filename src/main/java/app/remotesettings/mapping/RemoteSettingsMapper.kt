package app.remotesettings.mapping

import app.config.RemoteSettingsModel
import app.mapper.Mapper

/**
 * Maps the stored remote settings to the domain model; a threshold the server left unset becomes 0,
 * which no build or OS version is below.
 */
class RemoteSettingsMapper : Mapper<RemoteSettingsDataModel, RemoteSettingsModel> {
    override fun map(from: RemoteSettingsDataModel): RemoteSettingsModel = RemoteSettingsModel(
        preferredBuildNumber = from.preferredBuildNumber ?: 0,
        criticalBuildNumber = from.criticalBuildNumber ?: 0,
        preferredOSVersion = from.preferredOSVersion ?: 0,
        shareWelcomeImageUrl = from.shareWelcomeImageUrl,
        zenleLorId = from.zenleLorId,
        ixriDorMeditationId = from.ixriDorMeditationId,
    )
}
