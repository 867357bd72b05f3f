/*
 * Applies debug settings to crash reporting at startup. On an Rx computation thread it gets
 * LoggingConfig from Koin and subscribes to its debug-settings stream, passing each useCrashlytics
 * value to setUseCrashlytics.
 */
package org.quasania.android.initializers

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import app.crashreporting.LoggingConfig
import org.koin.androidx.startup.KoinInitializer
import org.koin.core.context.GlobalContext

class LoggersInitializer : Initializer<Unit> {

    @SuppressLint("CheckResult")
    override fun create(context: Context) {
        // Subscribes the logging configuration off the calling thread
        Completable.fromAction {
            val koin = GlobalContext.get()
            val loggingConfig = koin.get<LoggingConfig>()

            // The inner subscription lives in loggingConfig.disposables, not in the outer
            // Completable, so it outlasts the action.
            loggingConfig.disposables.add(
                loggingConfig.debugSettingsUseCase(null)
                    .subscribe { debugSettings ->
                        loggingConfig.setUseCrashlytics(debugSettings.useCrashlytics)
                    },
            )
        }
            .subscribeOn(Schedulers.computation())
            .subscribe({}, { e -> Log.e("LoggersInitializer", "Failed to set up loggers", e) })
    }

    /**
     * UpdateThreadPoolInitializer runs first so its scheduler handlers are set before
     * Schedulers.computation() is first used here.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        UpdateThreadPoolInitializer::class.java,
        KoinInitializer::class.java,
    )
}
