/*
 * Returns deferred actions that, when invoked, rebuild the connector's current b_2 with one slot
 * swapped for the given value and pass it to F. Each action reads the existing b_2 when it runs,
 * not when it is created.
 */
package app.analytics6

import app.identity.b_2
import com.amplitude.android.plugins.AnalyticsConnectorIdentityPlugin
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read

/**
 * The value fills the second b_2 argument; the first and third are copied from the identity just
 * read.
 */
fun amplitudeIdentityPluginSetDeviceId(plugin: AnalyticsConnectorIdentityPlugin, value: String): () -> Unit {
    return {
        with(plugin.connector.a) {
            // Current identity is read under the store's read lock
            val existingIdentity = (b as ReentrantReadWriteLock).read { c as b_2 }

            F(
                b_2(
                    existingIdentity.a,
                    value,
                    existingIdentity.c
                )
            )
        }
    }
}

/**
 * Here the value fills the first argument, keeping the second and third.
 */
fun amplitudeIdentityPluginSetUserId(plugin: AnalyticsConnectorIdentityPlugin, value: String): () -> Unit {
    return {
        with(plugin.connector.a) {
            // Current identity is read under the store's read lock
            val existingIdentity = (b as ReentrantReadWriteLock).read { c as b_2 }

            F(
                b_2(
                    value,
                    existingIdentity.b,
                    existingIdentity.c
                )
            )
        }

    }
}
