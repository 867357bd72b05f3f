/*
 * Copies a fetched RemoteConfig into a RemoteSettingsDataModel and wraps it in Success, so callers
 * always receive a successful result.
 */
package app.localsettings.remote

import app.graphql.RemoteConfig
import app.mapper.Mapper
import app.remotesettings.mapping.RemoteSettingsDataModel
import app.util.optional.Success

/**
 * Maps the remote config values to a successful remote settings result
 */
internal class RemoteConfigMapper : Mapper<RemoteConfig, Success<RemoteSettingsDataModel>> {
    override fun map(data: RemoteConfig): Success<RemoteSettingsDataModel> {
        // The arguments are positional, so this order must match RemoteSettingsDataModel's
        // constructor; reordering either side can swap values of the same type without any error.
        return Success(
            RemoteSettingsDataModel(
                data.android_preferred_build_number,
                data.android_critical_build_number,
                data.android_preferred_os_version,
                data.share_welcome_image_url,
                data.sleep_talks_id,
                data.guided_sleep_meditation_id,
            )
        )
    }
}
