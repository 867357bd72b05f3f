/*
 * Finds cast routes and manages the timer and subscription around discovery. getDiscoveredDevices
 * turns the router's routes into CastDeviceViewItem entries. scheduleTimeout starts a six-second
 * timer whose tick and error go to CastDiscoveryHandler cases 5 and 6, and cancelTimeout clears
 * that timer. The callback is a kind-0 MediaRouterCallbackAdapter, whose route-selection method
 * fills routeSubscription.
 */
package cast.discovery

import android.content.Context
import android.os.Bundle
import app.analytics.ScreenTracker
import app.course.details.PlayerModeManager
import app.interlude.DelegatingAdapter
import app.runtime.actions.SnackBarController
import com.google.android.gms.cast.CastDevice
import java.util.concurrent.TimeUnit
import xa.s_2
import xa.z_2
import xw.e_2

class CastDiscoveryManager(
    context: Context,
    val eventLogger: ScreenTracker,
    val playerModeManager: PlayerModeManager,
    val displayInfoManager: SnackBarController
) {

    val mediaRouter: z_2 = z_2.d(context)

    // Selector for routes that support remote playback.
    val routeSelector: s_2 = run {
        val categories = ArrayList<String>()
        if (!categories.contains("android.media.intent.category.REMOTE_PLAYBACK")) {
            categories.add("android.media.intent.category.REMOTE_PLAYBACK")
        }
        // Both the bundle holding "controlCategories" and the same category list are passed to
        // s_2.
        val bundle = Bundle()
        bundle.putStringArrayList("controlCategories", categories)
        s_2(bundle, categories)
    }
    val callback = MediaRouterCallbackAdapter(0, this)

    var discoveryTimeout: e_2? = null
    var routeSubscription: io.reactivex.rxjava3.disposables.Disposable? = null


    /**
     * Passes the timer to yw.g_2.a and then nulls the field, so the next scheduleTimeout builds a
     * fresh timer.
     */
    fun cancelTimeout() {
        discoveryTimeout?.let {
            yw.g_2.a(it)
        }
        discoveryTimeout = null
    }

    fun getDiscoveredDevices(): ArrayList<CastDeviceViewItem> {
        return z_2.f()
            .map { route ->
                val castDevice = CastDevice.o(route.s)
                // A route is kept only if its s bundle is null or lacks EXTRA_SESSION_ID, and
                // CastDevice.o yields a device with a non-null deviceId. For example, a route
                // whose bundle carries a session id is dropped.
                val item = if (route.s?.containsKey("com.google.android.gms.cast.EXTRA_SESSION_ID") != true &&
                    castDevice != null && castDevice.deviceId != null) {
                    CastDeviceViewItem(
                        id = castDevice.deviceId,
                        name = castDevice.friendlyName,
                        version = castDevice.deviceVersion,
                        routeDevice = route
                    )
                } else {
                    null
                }
                item
            }.filterNotNullTo(ArrayList())
    }

    fun scheduleTimeout() {
        // A new timer is created only when none is stored or the stored one's a() returns true;
        // otherwise the call does nothing.
        if (discoveryTimeout == null || discoveryTimeout!!.a()) {
            val timer = io.reactivex.rxjava3.core.Flowable.timer(6L, TimeUnit.SECONDS).C(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            val observer = e_2(
                DelegatingAdapter(CastDiscoveryHandler(this, 5), 20),
                DelegatingAdapter(CastDiscoveryHandler(this, 6), 14)
            )
            // Stored after subscribing so that cancelTimeout and the handlers can reach it.
            timer.G(observer)
            discoveryTimeout = observer
        }
    }

}
