/*
 * Coordinates notification permission state. It checks whether the system allows notifications,
 * requests the permission or opens the app's notification settings, writes the mismatch warning
 * flag and watches for maintenance windows. The request, mismatch and maintenance operations each
 * keep their subscription in a field and dispose the earlier one before subscribing again, so each
 * field holds at most one live subscription. Callbacks are NotificationSettingsCallback,
 * NotificationPromptHandler and similar objects wrapped in ConsumerAdapter, and these read the
 * manager's public use cases and disposables back.
 */
package app.notification.local

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.actions.ActionFunction
import app.activity.PermissionLauncher
import app.auth2.ObserveLoginStateUseCase
import app.di.ComponentHolder
import dialogs.DialogNavigator
import app.maintenance.ObserveMaintenance
import app.navigation9.NavigationFunction
import app.notifications2.CombinedSettingsObserver
import app.notifications2.RemoteNotificationObserver
import app.notifications2.RemoteNotificationSettingsObserver
import app.notifications2.RemoteNotificationUseCase
import app.notifications2.SetRemoteEnabledUseCase
import app.notifications2.ToggleRemoteNotificationsUseCase
import app.resources2.ResourceReader
import app.runtime.actions.SnackBarController
import app.rx.android.SchedulerProvider
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import app.rx.internal.DisposableUtils
import app.rx.internal.subscriptions.RxDisposables
import app.rx.observable.Task2
import app.rx.single.FlatMapSingle
import app.rx.subjects.BehaviorSubject
import app.util3.subscribeFlowable
import app.util3.subscribeSingle
import app.util3.subscribeWithError
import login.CombinedLoginStatusUseCase
import login.LoginMapUseCase
import org.quasania.android.analytics.AnalyticsManager

class LocalNotificationManager(val getRemoteNotificationPermissionStatus: CombinedSettingsObserver, val getNotificationMismatchWarningCount: RemoteNotificationSettingsObserver, val updateNotificationMismatchWarningCount: SetRemoteEnabledUseCase, val getMaintenanceWindowUseCase: ObserveMaintenance, val updateSystemRemoteNotifications: RemoteNotificationUseCase, val isSystemNotificationDialogAvailable: RemoteNotificationObserver, val updateSystemNotificationPresentedCount: ToggleRemoteNotificationsUseCase, val isUserInitiatedLogoutInProgress: LoginMapUseCase, val isForcedLogoutInProgress: CombinedLoginStatusUseCase, val isUserLoggedIn: ObserveLoginStateUseCase, val analyticsManager: AnalyticsManager, val displayInfoManager: SnackBarController, val dialogNavigator: DialogNavigator, val stringProvider: ResourceReader, val context: Context): ComponentHolder {
    var systemNotificationDisposable: app.rx.disposables.Disposable? = null
    var notificationStatusDisposable: app.rx.disposables.Disposable? = null
    var mismatchCounterDisposable: app.rx.disposables.Disposable? = null
    var maintenanceWindowDisposable: app.rx.subscribers.Disposable? = null
    var permissionRequestDisposable: app.rx.disposables.Disposable? = null
    /**
     * Created with a default of false and exposed through getPermissionStatusFlowable.
     */
    val permissionStatusSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    fun getNotificationsEnabledSingle(): Task2<Boolean> {
        // The system setting is read when this method is called, not on subscription, so a kept
        // Single reports the value from that moment.
        return Single.just(NotificationManagerCompat.from(context).areNotificationsEnabled())
    }


    fun getPermissionStatusFlowable(): Flowable<Boolean> {
        // Both subscription and delivery are moved to the main thread, so observers receive values
        // there whatever thread they subscribe from.
        return this.permissionStatusSubject.subscribeOn(SchedulerProvider.mainThread()).observeOn(SchedulerProvider.mainThread()).toFlowable()
    }

    companion object {
        /**
         * Opens the system screen for this app's notification settings. The intent carries the
         * package name under two extra keys, plus the app's uid.
         */
        fun openAppNotificationSettings(context: Context) {
            val intent = Intent().apply {
                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                putExtra("app_package", context.packageName)
                putExtra("app_uid", context.applicationInfo.uid)
                putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
            }
            context.startActivity(intent)
        }
    }

    fun requestPermissionOrOpenSettings(context: Context, activityResultLauncher: PermissionLauncher) {
        // Android 13 (API 33) and later have a runtime notification permission to request. Older
        // versions go straight to the settings screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val manager = NotificationManagerCompat.from(context)
            if (manager.areNotificationsEnabled()) {
                return
            }

            // Disposes any earlier request so that only the latest request's callbacks run.
            val permissionRequestDisposable = this.permissionRequestDisposable
            if (permissionRequestDisposable != null) {
                DisposableUtils.dispose(permissionRequestDisposable)
            }

            // Maps whether the system dialog is available through ActionFunction 15 with the
            // launcher. Success goes to NotificationPromptHandler type 0, and an error goes to
            // NotificationSettingsCallback type 2, which logs it and disposes this same
            // subscription.
            val flatMap = FlatMapSingle(isSystemNotificationDialogAvailable.fetch(null),
                ConsumerAdapter(ActionFunction(15, activityResultLauncher, this), 1),
                0)
            val function = NotificationPromptHandler(this, context, 0)
            val promptHandler = ConsumerAdapter(function, 2)
            val callback = NotificationSettingsCallback(this, 2)
            val adapter = ConsumerAdapter(callback, 3)

            this.permissionRequestDisposable = subscribeSingle(flatMap, promptHandler, adapter)
        }
        else {
            openAppNotificationSettings(context)
        }
    }

    /**
     * Disposes any update still in flight before starting the new one, so only the latest value's
     * write stays subscribed.
     */
    fun updateNotificationMismatchCounter(value: Boolean) {
        val permissionRequestDisposable = this.mismatchCounterDisposable
        if (permissionRequestDisposable != null) {
            DisposableUtils.dispose(permissionRequestDisposable)
        }

        mismatchCounterDisposable = subscribeWithError(
            updateNotificationMismatchWarningCount.update(value),
            "LocalNotificationManager, updateNotificationMismatchCounter"
        )
    }

    /**
     * The disposable here is a Flowable subscription, so it is cancelled rather than disposed.
     * Each emitted state goes to NotificationSettingsCallback's default branch, which removes any
     * shown maintenance dialog and shows a new one for ShowMaintenance. Errors go to
     * NavigationFunction 29.
     */
    fun observeMaintenanceWindow(context: Context) {
        val maintenanceWindowDisposable1 = this.maintenanceWindowDisposable
        if (maintenanceWindowDisposable1 != null) {
            RxDisposables.cancel(maintenanceWindowDisposable1)
        }

        maintenanceWindowDisposable = subscribeFlowable(
            getMaintenanceWindowUseCase.observe(null),
            ConsumerAdapter(NotificationSettingsCallback(this, 3), 6),
            ConsumerAdapter(NavigationFunction(29), 7)
        )
    }

    fun requestNotificationPermission(context: Context, activityResultLauncher: PermissionLauncher) {
        // The flag is written as true before prompting, so it is set even when the request returns
        // early because notifications are already enabled.
        updateNotificationMismatchCounter(true)
        this.requestPermissionOrOpenSettings(context, activityResultLauncher)
    }


    /**
     * canScheduleExactAlarms exists only from Android 12 (API 31), so older versions report true.
     */
    fun canScheduleExactAlarms(context: Context): Boolean {
        val alarmManager = context.getSystemService("alarm") as AlarmManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return alarmManager.canScheduleExactAlarms()
        }
        else {
            return true
        }
    }
}
