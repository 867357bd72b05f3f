package startuptasks

import android.app.Application
import androidx.startup.AppInitializer
import androidx.startup.Initializer
import app.log.Logger2
import deferred.init.AppScopes
import deferred.init.DeferredInitCoroutine

/**
 * The deferred part of the app's start, launched by BaseApplication.onCreate on the background
 * dispatcher: the app-startup initializers that the first screen does not wait for run here, after
 * those the manifest names, and then the deferred initialization is marked done.
 */
class DeferredStartupTask(private val taskId: Int, private val application: Application) {
    suspend operator fun invoke() {
        val appInitializer = AppInitializer.getInstance(application)
        DeferredInitCoroutine(false) {
            deferredInitializers.forEach {
                @Suppress("UNCHECKED_CAST")
                appInitializer.initializeComponent(it as Class<out Initializer<Any?>>)
            }
        }()
        AppScopes.initialized = true
        Logger2.log("StartupOptimizer: deferred task $taskId done, low RAM: ${AppScopes.isLowRam}")
    }

    companion object {
        /** Initializers that the manifest leaves to the deferred start. */
        val deferredInitializers: List<Class<out Initializer<*>>> = listOf()
    }
}
