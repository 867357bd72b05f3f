/*
 * Each constant is a block applied to a plugin when the enum value is invoked as a function.
 */
package app.session2

import com.amplitude.core.platform.EventPlugin
import com.amplitude.core.platform.Plugin
import com.amplitude.core.platform.plugins.AmplitudeDestination
import kotlinx.coroutines.launch

enum class AmplitudePluginAction(
    private val block: Plugin.() -> Unit,
) : (Plugin) -> Unit {
    NO_OP({}),

    FLUSH_DESTINATION({
        (this as? EventPlugin)?.run {
            (this as AmplitudeDestination).run {
                // The flush wait runs in a launched coroutine, so invoke returns before the queue
                // is flushed.
                amplitude.coroutineScopeHolder.launch(amplitude.secondaryContentLists) {
                    waitUntilCurrentQueueFlushed()
                }
            }
        }
    }),
    ;

    override fun invoke(plugin: Plugin): Unit = plugin.block()
}
