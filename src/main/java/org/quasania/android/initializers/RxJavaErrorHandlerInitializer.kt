package org.quasania.android.initializers

import android.content.Context
import androidx.startup.Initializer
import io.reactivex.plugins.RxJavaPlugins
import app.log.Logger2

class RxJavaErrorHandlerInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // Replaces the global RxJava error handler, so undeliverable errors are logged instead of
        // going to the thread's default handling; RxJava 3's (the app's streams run on both) the same.
        RxJavaPlugins.setErrorHandler { e ->
            Logger2.logError(e)
        }
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler { e -> Logger2.logError(e) }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
