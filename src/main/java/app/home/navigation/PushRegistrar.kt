package app.home.navigation

import android.os.Build
import app.util.optional.Empty
import app.util.optional.Optional2
import org.quasania.android.analytics.AnalyticsManager
import pushdomain.RegisterPushNotifications
import app.remote.DeviceModel

class PushRegistrar(
    val registerPushNotificationsUseCase: RegisterPushNotifications,
    val analyticsManager: AnalyticsManager,
) {
    var registrationDisposable: io.reactivex.rxjava3.disposables.Disposable? = null
    /**
     * Starts holding Empty so a new subscriber gets "no token yet" before any registration result.
     */
    val tokenSubject: fx.b_2<Optional2<*>> = fx.b_2.i(Empty)

    fun registerPushNotifications(
        token: String,
        appsFlyerId: String?,
    ): DeviceModel {
        val os = Build.VERSION.SDK_INT.toString()
        val appVersion = "3.26.0"
        // An explicit appsFlyerId wins; otherwise the analytics id, or an empty string when that
        // is null.
        val afId = appsFlyerId ?: analyticsManager.appsFlyerId().orEmpty()
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return DeviceModel(token, os, appVersion, afId, manufacturer, model)
    }
}
