/*
 * Hooks Braze in at startup by registering its activity lifecycle listener and installing a custom
 * factory for Braze notifications.
 */
package org.quasania.android.initializers

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import app.notification.local.BrazeNotificationCreator

class BrazeInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // A non-Application context skips the listener registration, but the notification factory
        // is still set.
        if (context is Application) {
            context.registerActivityLifecycleCallbacks(
                BrazeActivityLifecycleCallbackListener(
                    true,
                    true,
                ),
            )
        }

        Braze.customBrazeNotificationFactory = BrazeNotificationCreator()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
