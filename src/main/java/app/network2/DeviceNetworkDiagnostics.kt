/*
 * Checks whether the device is connected and, if it is, times a download. The resulting Long is
 * then passed into NetworkConditionsMapper's non-zero branch, which builds a
 * DeviceNetworkConditions snapshot. The download bytes come from LambdaAdapter's e method.
 */
package app.network2

import android.content.Context
import app.config.DispatcherProvider
import app.network.AndroidNetworkManager
import app.network.NetworkManager
import app.timing.TimedFunction
import app.update.MultiCallback
import io.reactivex.rxjava3.core.Single
import qw.n1_2
import qw.y_2
import uw.k_2
import java.util.concurrent.TimeUnit

class DeviceNetworkDiagnostics(
    internal val context: Context,
    internal val networkManager: NetworkManager,
    private val networkSpeedChecker: NetworkClientHolder,
    internal val sharedBuildConfig: DispatcherProvider,
) {

    fun measureNetworkSpeed(): uw.i_2<*> {
        // The speed is only measured while connected, otherwise it is zero
        val networkSpeed = if (!(networkManager as AndroidNetworkManager).isConnected()) {
            v_2.e(0L)
        } else {
            // 5000 ms, passed to y_2 below together with the computation scheduler.
            val timeoutMillis = TimeUnit.SECONDS.toMillis(5L)
            // Passed to TimedFunction with the stream's last value.
            val startTime = System.currentTimeMillis()
            // Kind 5 wrapping the client holder is used through the adapter's e method, which
            // emits running byte totals.
            val downloadedBytes = tw.f_2(0, LambdaAdapter(5, networkSpeedChecker)).h()
            val unit = TimeUnit.MILLISECONDS
            val scheduler = io.reactivex.rxjava3.schedulers.Schedulers.computation()
            mw.b_2.a(unit, "timeUnit is null")
            mw.b_2.a(scheduler, "scheduler is null")
            val limited = y_2(downloadedBytes, timeoutMillis, scheduler, 3)
            val lastValue = n1_2(0, limited)
            lastValue.map(LambdaAdapter(6, TimedFunction(startTime, 2)))
        }
        // The connected and disconnected branches meet here, so the mapping below sees either
        // result.
        val withFallback = k_2(networkSpeed, MultiCallback(21), null)
        // Arity 1 sends the value to the mapper's else branch, where it is cast to Long as
        // networkSpeedInBytesPerSecond.
        return withFallback.map(LambdaAdapter(4, NetworkConditionsMapper(this, 1))).j(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }
}
