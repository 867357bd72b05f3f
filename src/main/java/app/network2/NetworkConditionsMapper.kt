/*
 * Builds diagnostic results for DeviceNetworkDiagnostics and picks its behaviour from arity. Arity
 * 0 takes a Boolean. When that Boolean is false, only the speed measurement is wrapped. When it is
 * true, lookups of a fixed host list run and are combined with the speed measurement. Any other
 * arity takes a Long speed and reads connectivity, telephony and storage state to build
 * DeviceNetworkConditions.
 */
package app.network2

import android.net.NetworkCapabilities
import android.os.StatFs
import android.telephony.TelephonyManager
import app.network.AndroidNetworkManager
import app.home.navigation.BackgroundTaskCallable
import app.lambdas.LambdaDispatcher
import io.reactivex.rxjava3.core.Single

internal class NetworkConditionsMapper(
    private val deviceNetworkDiagnostics: DeviceNetworkDiagnostics,
    private val arity: Int,
) : Function1<Any, Any> {
    /**
     * Every arity except 0 takes the else branch; DeviceNetworkDiagnostics passes 1.
     */
    override fun invoke(p1: Any): Any = when (arity) {
        0 -> {
            // Throws ClassCastException if arity 0 receives anything but a Boolean.
            val isConnected = p1 as Boolean
            if (!isConnected) {
                uw.e_2(
                    deviceNetworkDiagnostics.measureNetworkSpeed(),
                    LambdaAdapter(2, kotlinx.datetime.internal.format.parser.b_2(14)),
                    1,
                )
            } else {
                // Hosts probed during the diagnostic, each on the io scheduler
                val lookups = listOf(
                    "www.apple.com",
                    "www.google.com",
                    "YOUR_CLIENT_ID.apps.googleusercontent.com.firebaseio.com",
                    "checkip.amazonaws.com",
                    "www.baidu.com",
                    "www.bing.com",
                    "www.app.example",
                    "api.app.example",
                    "database.app.example",
                    "www.amplitude.com",
                    "www.braze.com",
                    "www.appsflyer.com",
                    "www.algolia.com",
                    "assets-cdn.example",
                ).map { host ->
                    uw.b_2(BackgroundTaskCallable(host, 2), 1).j(io.reactivex.rxjava3.schedulers.Schedulers.io())
                }
                val resolvedHosts = pw.x_2(
                    6,
                    lookups,
                    LambdaAdapter(0, kotlinx.datetime.internal.format.parser.b_2(13)),
                )
                // measureNetworkSpeed is called again here, so each connected run builds its own
                // download chain beside the host results.
                v_2.q(
                    resolvedHosts,
                    deviceNetworkDiagnostics.measureNetworkSpeed(),
                    LambdaAdapter(3, LambdaDispatcher(23)),
                )
            }
        }
        else -> {
            val networkSpeed = p1 as Long
            val context = deviceNetworkDiagnostics.context
            val networkManager = deviceNetworkDiagnostics.networkManager as AndroidNetworkManager
            val isOnWifi = networkManager.isOnWifi()
            val connectivityProvider = networkManager.connectivityProvider
            // On wifi this is false, and a disconnected device also gives false.
            val isCellularConnection = !isOnWifi && networkManager.isConnected()

            // First non-loopback address of the active network
            val ipAddress = connectivityProvider.connectivityManager()?.activeNetwork?.let { activeNetwork ->
                connectivityProvider.connectivityManager()?.getLinkProperties(activeNetwork)
            }?.linkAddresses
                ?.mapNotNull { it.address }
                ?.firstOrNull { !it.isLoopbackAddress }
                ?.hostAddress ?: "Unknown"

            val telephonyManager = context.getSystemService("phone") as TelephonyManager
            // A null operator name or country code becomes Unknown.
            val carrierName = telephonyManager.networkOperatorName ?: "Unknown"
            val mobileCountryCode = telephonyManager.networkCountryIso ?: "Unknown"

            val availableBytes = try {
                StatFs(context.filesDir.path).availableBytes
            } catch (e: Exception) {
                null
            }
            // When StatFs threw, the null is printed, giving the text "null bytes".
            val availableStorageSpace = "$availableBytes bytes"

            // A null at any step (no manager, no active network or no capabilities) is not equal
            // to true, so the result is false.
            val isVPNConnected = connectivityProvider.connectivityManager()?.activeNetwork?.let { activeNetwork ->
                connectivityProvider.connectivityManager()?.getNetworkCapabilities(activeNetwork)
            }?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true

            // Argument order must match the constructor: storage, address, carrier, country code,
            // cellular, VPN, speed.
            DeviceNetworkConditions(
                availableStorageSpace,
                ipAddress,
                carrierName,
                mobileCountryCode,
                isCellularConnection,
                isVPNConnected,
                networkSpeed,
            )
        }
    }
}
