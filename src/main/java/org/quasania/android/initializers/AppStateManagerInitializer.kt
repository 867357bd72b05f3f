/*
 * Bridges the process lifecycle into AppStateManager. Once Koin has started, create fetches the
 * manager and registers a process-wide observer that pushes background flags into stateSubject on
 * stop and start. The observer is also kept in the companion field, where tests can reach it.
 */
package org.quasania.android.initializers

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.Initializer
import app.state2.AppStateManager
import org.koin.androidx.startup.KoinInitializer
import org.koin.core.context.GlobalContext

class AppStateManagerInitializer : Initializer<Unit> {
    companion object {
        /**
         * Holds the most recently registered observer, since each create call overwrites it.
         */
        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        var lifecycleObserver: LifecycleEventObserver? = null
    }

    override fun create(context: Context) {
        val koin = GlobalContext.get()
        val appStateManager = koin.get<AppStateManager>()

        // Emits true when the app moves to the background and false when it comes back
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    appStateManager.stateSubject.onNext(false)
                }

                Lifecycle.Event.ON_STOP -> {
                    appStateManager.stateSubject.onNext(true)
                }

                else -> {
                }
            }
        }
        AppStateManagerInitializer.lifecycleObserver = observer
        // ProcessLifecycleOwner stops only after the last activity stops, so switching activities
        // inside the app emits nothing.
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
    }

    /**
     * GlobalContext.get() throws if Koin has not started, so KoinInitializer must run first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(KoinInitializer::class.java)
}
