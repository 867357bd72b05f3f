/*
 * Converts between remote settings data and the stored RemoteSettingEntity, copying the build
 * numbers, the OS version, the image URL and two ids. The entity's id and backgroundAudioChunks
 * are both set to 0 when writing, and toModel reads neither back.
 */
package app.mapper7

import app.mapping5.EntityMapper as EntityMapper2
import app.entity.RemoteSettingEntity
import app.remotesettings.mapping.RemoteSettingsDataModel

class ProgressMapper : EntityMapper2<RemoteSettingEntity, RemoteSettingsDataModel> {
    override fun toEntity(model: RemoteSettingsDataModel): RemoteSettingEntity {
        return model.run {
            RemoteSettingEntity(
                id = 0,
                preferredBuildNumber = preferredBuildNumber,
                criticalBuildNumber = criticalBuildNumber,
                preferredOSVersion = preferredOSVersion,
                backgroundAudioChunks = 0,
                shareWelcomeImageUrl = shareWelcomeImageUrl,
                zenleLorId = zenleLorId,
                ixriDorMeditationId = ixriDorMeditationId
            )
        }
    }

    override fun toModel(entity: RemoteSettingEntity): RemoteSettingsDataModel {
        return entity.run {
            // The six values go in by position, so this order must match RemoteSettingsDataModel's
            // constructor parameter order.
            RemoteSettingsDataModel(
                preferredBuildNumber,
                criticalBuildNumber,
                preferredOSVersion,
                shareWelcomeImageUrl,
                zenleLorId,
                ixriDorMeditationId
            )
        }
    }
}
