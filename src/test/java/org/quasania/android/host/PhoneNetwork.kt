package org.quasania.android.host

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The connectivity service as a phone's tells a default-network callback of the network it follows: at once when it
 * is registered while a network with internet is up (Robolectric's only stores it), and again when the network comes
 * up ([goOnline]). WorkManager's network constraints wait on exactly that (its capabilities and blocked status).
 * Named in robolectric.properties.
 */
@Implements(ConnectivityManager::class)
class PhoneConnectivityManager : ShadowConnectivityManager() {
    @Implementation
    override fun registerDefaultNetworkCallback(networkCallback: ConnectivityManager.NetworkCallback, handler: Handler?) {
        super.registerDefaultNetworkCallback(networkCallback, handler)
        val network = activeNetwork ?: return
        val capabilities = getNetworkCapabilities(network)
        if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
            val tell = Runnable { tellDefault(networkCallback, network, capabilities) }
            if (handler == null) tell.run() else handler.post(tell)
        }
    }
}

private fun tellDefault(callback: ConnectivityManager.NetworkCallback, network: Network, capabilities: NetworkCapabilities) {
    callback.onAvailable(network)
    callback.onCapabilitiesChanged(network, capabilities)
    callback.onBlockedStatusChanged(network, false)
}

/** The device's default network comes up as a phone's mobile data (metered) with validated internet. */
fun goOnline() {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    val network = connectivity.activeNetwork!!
    val online = ShadowNetworkCapabilities.newInstance()
    listOf(
        NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
        NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED,
        NetworkCapabilities.NET_CAPABILITY_NOT_VPN, NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED,
    ).forEach { shadowOf(online).addCapability(it) }
    shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
    shadowOf(connectivity).setNetworkCapabilities(network, online)
    shadowOf(connectivity).networkCallbacks.forEach { tellDefault(it, network, online) }
}
