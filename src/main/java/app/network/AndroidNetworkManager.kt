/*
 * Tracks whether the device has an internet-capable active network. A BehaviorSubject, seeded by
 * one read at construction, is updated by a default-network callback and feeds the observable
 * methods. The synchronous checks ignore the subject and re-read the capabilities on each call.
 * Declaration order matters here: connectivityManager, then state, then init.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The network manager over Android's ConnectivityManager: reads the active network's capabilities
 * and follows the default network's changes with a callback.
 */
class AndroidNetworkManager(context: Context) : NetworkManager {
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
    /**
     * Seeded from readOnline, which reads connectivityManager, so this must stay below that field;
     * new subscribers get this value first.
     */
    private val state = BehaviorSubject.createDefault(readOnline())

    init {
        // Without a ConnectivityManager no callback is registered, so the subject keeps its first
        // value forever.
        connectivityManager?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // A newly available default network is counted as online without checking its
                // capabilities.
                state.onNext(true)
            }

            override fun onLost(network: Network) {
                // Re-reads instead of pushing false, since another network may already be active;
                // with none, capabilities() is null and this gives false.
                state.onNext(readOnline())
            }
        })
    }

    /** Online state, the current value first, repeats dropped. */
    val connectivity: Observable<Boolean> = state.distinctUntilChanged()

    /** True while the active network is unmetered (Wi-Fi). */
    val isWifiConnected: Boolean
        get() = capabilities()?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) == true

    /**
     * Null when there is no manager, no active network, or no capabilities for that network.
     */
    private fun capabilities(): NetworkCapabilities? =
        connectivityManager?.let { manager -> manager.activeNetwork?.let(manager::getNetworkCapabilities) }

    private fun readOnline(): Boolean =
        capabilities()?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    /**
     * All three synchronous checks give the same answer, read fresh on every call.
     */
    override fun isConnected(): Boolean = readOnline()

    override fun isOnline(): Boolean = readOnline()

    override fun isNetworkAvailable(): Boolean = readOnline()

    override fun isConnectedMaybe(): Single<Boolean> = Single.fromCallable { readOnline() }

    override fun observeConnection(): Observable<Boolean> = connectivity
}
