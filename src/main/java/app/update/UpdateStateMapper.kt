/*
 * Maps update inputs for UpdateManager according to kind. Kind 0 compares this build and the
 * device SDK level with the numbers in an Optional of remote settings, treats missing settings or
 * fields as 0, and returns a migration state. Any other kind starts the immediate flow for a
 * developer-triggered update in progress, or for an available update when the manager requested
 * one, and then returns Unit.
 */
package app.update

import android.os.Build
import app.migration.MigrationDone
import app.migration.MigrationIdle
import app.migration.MigrationPending
import app.migration.SystemUpdateAvailable
import app.config.RemoteSettingsModel
import app.util.optional.Optional
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * kind 0 maps the remote settings to an update state,
 * any other kind starts the immediate update flow for fitting Play Core update info.
 */
class UpdateStateMapper(
    val updateManager: UpdateManager,
    val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val remoteSettingsOp = value as Optional<*>
                val minBuildNumber = (remoteSettingsOp.getOrNull() as RemoteSettingsModel?)?.preferredBuildNumber ?: 0
                val minOSVersion = (remoteSettingsOp.getOrNull() as RemoteSettingsModel?)?.preferredOSVersion ?: 0
                val criticalBuildNumber = (remoteSettingsOp.getOrNull() as RemoteSettingsModel?)?.criticalBuildNumber ?: 0
                val osVersion = Build.VERSION.SDK_INT
                // Version code of this build
                val nativeBuildNumber = 1362

                // Example: on SDK 30 with preferredOSVersion 33 and criticalBuildNumber 1400, the
                // result is MigrationPending. With criticalBuildNumber 1300 the same device gets
                // SystemUpdateAvailable, and the build checks are never reached.
                return when {
                    // A required update exists, but this OS version is too old for it
                    osVersion < minOSVersion &&
                            nativeBuildNumber < criticalBuildNumber -> MigrationPending
                    osVersion < minOSVersion -> SystemUpdateAvailable
                    nativeBuildNumber < minBuildNumber ||
                            nativeBuildNumber < criticalBuildNumber -> MigrationDone
                    else -> MigrationIdle
                }
            }
            else -> {
                val appUpdateInfo = value as AppUpdateInfo
                val availability = appUpdateInfo.updateAvailability()
                if (availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    updateManager.startUpdateFlow(appUpdateInfo)
                } else if (updateManager.immediateUpdateRequested &&
                    availability == UpdateAvailability.UPDATE_AVAILABLE
                ) {
                    updateManager.startUpdateFlow(appUpdateInfo)
                }
                return Unit
            }
        }
    }
}
