/*
 * The selector picks the call: 1 and 2 pass the context's event plugin to b; 0 and any other value
 * pass its destination plugin to f.
 */
package app.session2

import app.clicktracking.AmplitudeContext
import com.amplitude.core.platform.Plugin

class AmplitudePluginInstaller(
    private val client: AmplitudeContext,
    private val selector: Int,
) : (Plugin) -> Unit {
    override fun invoke(plugin: Plugin): Unit =
        when (selector) {
            0 -> plugin.f(client.pluginSet.destinationPlugin)
            1 -> plugin.b(client.pluginSet.eventPlugin)
            2 -> plugin.b(client.pluginSet.eventPlugin)
            else -> plugin.f(client.pluginSet.destinationPlugin)
        }
}
