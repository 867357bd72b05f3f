package app.update

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.download.settings.LambdaSwitch
import app.log.Logger2 as Logger
import dialogs.DialogNavigator
import app.settings.FetchRemoteSettingsUseCase
import app.settings.RefreshRemoteSettingsUseCase
import app.support.FetchUserStatusUseCase
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

class UpdateManager(
    private val getRemoteSettings: FetchRemoteSettingsUseCase,
    private val getUpdatedRemoteSettings: RefreshRemoteSettingsUseCase,
    getUser: FetchUserStatusUseCase,
    val dialogNavigator: DialogNavigator,
    private val context: Context
) {

    /**
     * Has to be set before startUpdateFlow is called; while it is null the flow is only logged and
     * skipped.
     */
    var updateFlowLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    private var updateSubscription: Disposable? = null

    // When set, an available update also starts the immediate update flow
    var immediateUpdateRequested = false

    /**
     * Built lazily so the Play Core manager is only created once an update flow actually starts.
     */
    private val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(context) }

    fun observeUpdates(): Single<Any> = getUpdatedRemoteSettings(null)
        .map(UpdateStateMapper(this, 0))

    fun checkForUpdate(activity: Activity) {
        // Disposes any earlier check so two results cannot both open a dialog.
        updateSubscription?.dispose()

        // Errors are only logged, so a failed settings fetch shows no dialog.
        updateSubscription =
            getRemoteSettings(null)
                .map(LambdaSwitch(this, activity))
                .subscribeBy(
                    onSuccess = UpdateDialogMapper(this, activity, 0),
                    onError = Logger::e
                )
    }

    /**
     * Always asks for the IMMEDIATE type, whichever path triggered the call.
     */
    fun startUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        val launcher = updateFlowLauncher
        if (launcher == null) {
            Logger.e("ActivityResultLauncher not available")
            return
        }
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            launcher,
            AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
        )
    }
}
