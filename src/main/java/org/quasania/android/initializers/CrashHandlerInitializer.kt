/*
 * Wraps the existing default uncaught-exception handler in SafeUncaughtExceptionHandler at
 * startup.
 */
package org.quasania.android.initializers

import android.content.Context
import androidx.startup.Initializer
import app.errorhandling.SafeUncaughtExceptionHandler

class CrashHandlerInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // With no default handler set, nothing is installed and the default stays null.
        Thread.getDefaultUncaughtExceptionHandler()?.let { handler ->
            Thread.setDefaultUncaughtExceptionHandler(
                SafeUncaughtExceptionHandler(handler),
            )
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
