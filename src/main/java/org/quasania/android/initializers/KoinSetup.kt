package org.quasania.android.initializers

import android.content.Context
import appmodules.AppModules
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinExperimentalAPI
import org.koin.core.lazyModules
import org.koin.core.logger.Level

/**
 * Builds the Koin configuration from the app context and the module lists taken from AppModules.
 */
internal class KoinSetup(private val appContext: Context) {
    private val appModules = AppModules.modules
    private val appLazyModules = AppModules.lazyModules

    @OptIn(KoinExperimentalAPI::class)
    fun setup(config: KoinApplication) {
        // Only error-level Koin messages are logged.
        config.androidLogger(Level.ERROR)

        // Declare the Android Context before the app modules
        config.androidContext(appContext)

        // Load eager modules synchronously
        config.modules(appModules)

        // Launch lazy modules in parallel using the 'coroutine-engine' scope
        config.lazyModules(appLazyModules)
    }
}
