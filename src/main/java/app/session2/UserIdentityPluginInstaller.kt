/*
 * Passes the stored AppHelpers to the plugin's onIdentityChanged; every selector value, known or
 * not, takes the same call, so the selector never changes the result.
 */
package app.session2

import app.notification.internal.AppHelpers
import com.amplitude.core.platform.Plugin

class UserIdentityPluginInstaller(
    private val identity: AppHelpers,
    private val selector: Int,
) : (Plugin) -> Unit {
    override fun invoke(plugin: Plugin): Unit =
        when (selector) {
            0 -> plugin.onIdentityChanged(identity)
            1 -> plugin.onIdentityChanged(identity)
            else -> plugin.onIdentityChanged(identity)
        }
}
