/*
 * Keeps a state flow of whether the default network is unmetered. The flow is updated by a
 * default-network callback that is registered on the first start call. Before that call, and until
 * the callback reports capabilities, the flow holds false.
 */
package wifi

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Follows whether the device is on an unmetered (Wi-Fi) connection, which downloads restricted to
 * Wi-Fi wait for; the first activity starts it once.
 */
class WifiOnlyManager(private val context: Context) {
    private val onWifi = MutableStateFlow(false)
    private var started = false

    val isOnWifi: StateFlow<Boolean> = onWifi.asStateFlow()

    fun start() {
        // Only the check-and-set is locked, so concurrent start calls register at most one
        // callback.
        synchronized(this) {
            if (started) return
            started = true
        }
        // Without a connectivity service the flow stays false, and since started is already set,
        // later calls don't retry.
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java) ?: return
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                onWifi.value = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
            }

            override fun onLost(network: Network) {
                // Losing the default network counts as not on Wi-Fi until new capabilities arrive.
                onWifi.value = false
            }
        })
    }
}
