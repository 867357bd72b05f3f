/*
 * Coordinates in-app update prompts for an activity from two sources, Play Core update info and
 * remote settings. onCreate registers the result launcher and queries Play Core. When an immediate
 * update is possible it starts; otherwise checkForUpdate reads the remote settings and may show a
 * required-update dialog. onResume queries Play Core again to restart a developer-triggered flow
 * or an available update when one was requested, and onDestroy drops the subscription and the
 * launcher. startUpdateFlow can launch nothing until onCreate has registered the launcher, and
 * only one remote-settings subscription is kept at a time.
 */
package app.update

import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.log.Logger2 as Logger
import dialogs.DialogNavigator
import app.migration.MigrationDone
import app.util.optional.Empty
import app.util.optional.Success
import org.quasania.android.R
import app.maintenance.FetchRemoteSettings as FetchRemoteSettingsUseCase
import app.maintenance.RefreshRemoteSettings as RefreshRemoteSettingsUseCase
import app.support.FetchUserStatusUseCase
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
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
     * This is set in onCreate and cleared in onDestroy. While it is null, startUpdateFlow logs an
     * error and does nothing.
     */
    var updateFlowLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    /**
     * Holds the latest checkForUpdate subscription so that a new check or onDestroy can dispose
     * it.
     */
    private var updateSubscription: Disposable? = null

    // When set, an available update also starts the immediate update flow
    var immediateUpdateRequested = false

    /**
     * The manager is created on first use from the constructor's context, not from any activity.
     */
    private val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(context) }

    /**
     * Maps the refreshed remote settings to one of the migration states through UpdateStateMapper
     * kind 0.
     */
    fun observeUpdates(): Single<Any> = getUpdatedRemoteSettings.buildMaybe(null)
        .map(UpdateStateMapper(this, 0))

    fun checkForUpdate(activity: Activity) {
        // Disposing first means an earlier check that is still in flight can no longer deliver its
        // dialog alongside this one.
        updateSubscription?.dispose()

        updateSubscription =
            getRemoteSettings.buildMaybe(null)
                .map { remoteSettings ->
                    // Only settings that ask for a newer build than this one (observeUpdates' rule) show the dialog.
                    if (UpdateStateMapper(this, 0).invoke(remoteSettings) != MigrationDone) {
                        // Example: with preferredBuildNumber 1400 and no OS requirement, 1362 <
                        // 1400 gives MigrationDone and a Success dialog model. With 1300 the state
                        // is MigrationIdle, and Empty is emitted, which the kind 0 dialog mapper
                        // ignores.
                        Empty
                    } else {
                        Success(
                            MessageDialogModel(
                                activity.getString(R.string.update_required),
                                activity.getString(R.string.beta_version_out_of_date),
                                activity.getString(R.string.update_app),
                                openPlayStore = true,
                            )
                        )
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = UpdateDialogMapper(this, activity, 0),
                    onError = { Logger.e(it) }
                )
    }

    /**
     * Registers the launcher the update flow needs (only possible while the activity is being
     * created), then asks Play Core for an immediate update; when Play Core has none or can't be
     * reached, the remote settings decide whether the update dialog shows.
     */
    fun onCreate(activity: ComponentActivity) {
        // The result callback is empty, so the outcome of the update flow is not acted on here.
        updateFlowLauncher = activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { UpdateDialogMapper(this, activity, 1).invoke(it) }
            .addOnFailureListener {
                Logger.d("Play Core update info not available, falling back to dialog")
                checkForUpdate(activity)
            }
    }

    /** Resumes an immediate update that was started and left, e.g. when the app was sent away. */
    fun onResume() {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { UpdateStateMapper(this, 1).invoke(it) }
    }

    fun onDestroy() {
        updateSubscription?.dispose()
        updateSubscription = null
        // Without the launcher, a Play Core listener that fires after destruction logs an error in
        // startUpdateFlow instead of launching through this activity's launcher.
        updateFlowLauncher = null
    }

    fun startUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        val launcher = updateFlowLauncher
        if (launcher == null) {
            Logger.e("ActivityResultLauncher not available")
            return
        }
        // Asks Play Core to show its immediate update UI through the registered launcher.
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            launcher,
            AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
        )
    }
}
