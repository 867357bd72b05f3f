/*
 * Consumes the result of an update check for an activity and routes it either to a dialog or to
 * the Play Core immediate update. With kind 0 the input is an Optional, and only a Success has its
 * MessageDialogModel shown through the manager's dialog navigator. Otherwise the input is
 * AppUpdateInfo: the immediate flow starts when an update is available and that type is allowed,
 * and both other cases fall back to the manager's remote-settings check.
 */
package app.update

import android.app.Activity
import app.log.Logger2 as Logger
import dialogs.DialogBuilder
import app.util.optional.Optional
import app.util.optional.Success
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * kind 0 shows the update dialog for a present model,
 * any other kind tries the immediate Play Core update and falls back to the dialog.
 */
class UpdateDialogMapper(
    val updateManager: UpdateManager,
    val activity: Activity,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val dialogModelOp = value as Optional<*>
                if (dialogModelOp is Success<*>) {
                    val model = dialogModelOp.getOrThrow() as MessageDialogModel
                    updateManager.dialogNavigator.show { builder: DialogBuilder ->
                        builder.messageDialog(model, activity, updateManager)
                    }
                }
            }
            else -> {
                val appUpdateInfo = value as AppUpdateInfo
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        updateManager.startUpdateFlow(appUpdateInfo)
                    } else {
                        Logger.d("Play Core immediate update not available, falling back to dialog")
                        // checkForUpdate reads the remote settings and comes back to this class
                        // with kind 0, so a dialog may still appear.
                        updateManager.checkForUpdate(activity)
                    }
                } else {
                    Logger.d("Play Core immediate update not available, falling back to dialog")
                    updateManager.checkForUpdate(activity)
                }
            }
        }
    }
}
