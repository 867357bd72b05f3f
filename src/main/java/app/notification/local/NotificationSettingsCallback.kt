/*
 * Implements the manager's callbacks as one function object whose type selects the behavior. Type
 * 0 builds a combined status Single, and type 1 sends a successful Boolean to analytics. Type 2
 * logs a permission-request error and disposes that request, and other types replace the
 * maintenance dialog. Each type acts directly on the manager passed in, through its use cases,
 * disposable and dialog navigator.
 */
package app.notification.local

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.content.CombineFunction
import app.downloads.ObjectAdapter
import app.log.Logger2
import app.maintenance.ResultHolder
import app.maintenance.ShowMaintenance
import io.reactivex.rxjava3.core.Single
import app.rx.internal.DisposableUtils
import app.util.optional.Optional2
import app.util.optional.Success
import moment.usecase.MomentUseCaseFunction

class NotificationSettingsCallback(private val manager: LocalNotificationManager, private val type: Int): Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when(type) {
            0 -> {
                p0 as Long
                val notificationsEnabledSingle = manager.getNotificationsEnabledSingle()
                val remoteNotificationPermissionStatus = manager.getRemoteNotificationPermissionStatus.observe(null).toSingle()
                val notificationMismatchWarningCount = manager.getNotificationMismatchWarningCount.fetch(null)
                val isUserInitiatedLogoutInProgress = manager.isUserInitiatedLogoutInProgress.observe(null).toSingle()
                val isForcedLogoutInProgress = manager.isForcedLogoutInProgress.observe(null).toSingle()
                val isUserLoggedIn = manager.isUserLoggedIn.observe(null).toSingle()
                val combineFunction = CombineFunction(2)
                // Zips the six checks, so the result emits only after every source succeeds and
                // fails if any one fails. ObjectAdapter 27 with CombineFunction 2 builds the
                // combined value.
                val value1 = Single.zip(notificationsEnabledSingle, remoteNotificationPermissionStatus, notificationMismatchWarningCount, isUserInitiatedLogoutInProgress, isForcedLogoutInProgress, isUserLoggedIn, ObjectAdapter(27, combineFunction))
                return value1
            }
            1 -> {
                val result = p0 as Optional2<*>
                // Failures are ignored: only a Success carries a value, and that value is cast to
                // Boolean.
                if (result is Success<*>) {
                    manager.analyticsManager.updateSystemNotificationSettings(result.getOrThrow() as Boolean)
                }
            }
            2 -> {
                val throwable0 = p0 as Throwable
                Logger2.Logger2.errorThrowable(throwable0)
                // Drops the failed subscription that the manager still holds.
                val permissionRequestDisposable = manager.permissionRequestDisposable
                if (permissionRequestDisposable != null) {
                    DisposableUtils.dispose(permissionRequestDisposable)
                }
            }
            else -> {
                // Any maintenance dialog already shown is found by its tag on the activity's decor
                // view and removed. A new show state therefore never stacks a second dialog, and
                // any other state leaves none.
                val holder = p0 as ResultHolder?
                val dialogNavigator = manager.dialogNavigator
                val activity = dialogNavigator.activity
                if (activity != null) {
                    val mainView = activity.window.decorView as? ViewGroup
                    if (mainView != null) {
                        val existingView = mainView.findViewWithTag<View>("maintenance_window_dialog") as ComposeView?
                        if (existingView != null) {
                            mainView.removeView(existingView)
                        }
                    }
                }

                // Only ShowMaintenance opens the dialog. A null or other holder leaves it removed.
                if (holder is ShowMaintenance) {
                    dialogNavigator.show("maintenance_window_dialog", MomentUseCaseFunction(15, holder))
                }
            }
        }

        return Unit
    }
}
