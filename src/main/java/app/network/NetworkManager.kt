package app.network

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Tells the app whether the device can reach the network now, and follows the changes.
 */
interface NetworkManager {
    fun isConnected(): Boolean

    fun isOnline(): Boolean

    fun isNetworkAvailable(): Boolean

    /** The current state, read once, for zips with other one-shot sources. */
    fun isConnectedMaybe(): Single<Boolean>

    /** The current state, then each change. */
    fun observeConnection(): Observable<Boolean>
}
