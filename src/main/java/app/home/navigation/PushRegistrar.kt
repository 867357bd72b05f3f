/*
 * Keeps the current push token in a BehaviorSubject and registers each new token with the backend,
 * holding at most one registration subscription at a time. registerPushNotifications only
 * assembles the DeviceModel from the token, OS level, app version, ids and device fields.
 * onTokenReceived feeds that model to the registration use case.
 */
package app.home.navigation

import android.os.Build
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.quasania.android.analytics.AnalyticsManager
import pushdomain.RegisterPushNotifications
import app.remote.DeviceModel

class PushRegistrar(
    val registerPushNotificationsUseCase: RegisterPushNotifications,
    val analyticsManager: AnalyticsManager,
) {
    var registrationDisposable: io.reactivex.rxjava3.disposables.Disposable? = null
    /**
     * Starts as Empty, so subscribers see Empty until a token arrives; NotificationCallbacks.q
     * also pushes Empty here.
     */
    val tokenSubject: BehaviorSubject<Optional2<*>> = BehaviorSubject.createDefault(Empty)

    fun registerPushNotifications(
        token: String,
        appsFlyerId: String?,
    ): DeviceModel {
        val os = Build.VERSION.SDK_INT.toString()
        val appVersion = "3.26.0"
        // An explicit id wins; otherwise the analytics id is used, or an empty string when that is
        // null.
        val afId = appsFlyerId ?: analyticsManager.appsFlyerId().orEmpty()
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return DeviceModel(token, os, appVersion, afId, manufacturer, model)
    }

    /**
     * A new push token: published to the token's observers, handed to analytics for uninstall
     * tracking, and registered with the backend for this device.
     */
    fun onTokenReceived(token: String) {
        tokenSubject.onNext(Success(token))
        analyticsManager.updateServerUninstallToken(token)
        // Disposing the earlier registration leaves only the latest token's request running when
        // tokens arrive in quick succession; failures are only logged.
        registrationDisposable?.dispose()
        registrationDisposable = registerPushNotificationsUseCase.buildFlowFor(registerPushNotifications(token, null))
            .subscribe({ }, { e -> app.log.Logger2.error("Push token registration failed", e) })
    }
}
