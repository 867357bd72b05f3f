/*
 * Builds the working parts of an analytics client from one config: an HTTP client and a retry
 * handler from its spec, storage and scope, two channels, counters and run flags. It also
 * registers a shutdown hook at construction.
 */
package analytics5

import app.analytics6.DispatchLambda
import app.clicktracking.AmplitudeConfig
import app.clicktracking.ClickRefCleanupThread
import app.http.HttpClient
import app.ui.compose11.ChannelFactory
import app.upload.RetryUploadHandler
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

class AmplitudeClient (val amplitude: AmplitudeConfig) {

    val eventCount = AtomicInteger(0)
    val httpClient = HttpClient(amplitude.spec, amplitude.clientSettings())
    val retryUploadHandler = RetryUploadHandler(amplitude.spec.authToken, 17)
    val storage = amplitude.storageConfig()
    val scope = amplitude.scope
    val writeChannel = ChannelFactory.create(capacity = Int.MAX_VALUE)
    val uploadChannel = ChannelFactory.create(capacity = Int.MAX_VALUE)
    val refCount = AtomicInteger(1)
    val lazyScope = lazy(DispatchLambda(23, this))
    var running = false
    var paused = false

    init {
        try {
            // The hook holds the client only through a weak reference, so registering it does not
            // by itself keep the client reachable.
            Runtime.getRuntime().addShutdownHook(ClickRefCleanupThread(WeakReference(this), 2))
        } catch (ex: IllegalStateException) {
            // The JVM is already shutting down; no hook can be registered.
        }
    }
}
