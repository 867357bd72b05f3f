/*
 * Logs a ButtonPress analytics event for a pinned View or Edit button, tagged with the id of the
 * navigation stack's root screen.
 */
package app.wiring2

import app.pack.DefinitionLambda
import app.pack.ReviewRepository
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.ButtonPress
import org.quasania.android.analytics.navigation.AnalyticsNavigationTracker

internal class PinnedButtonTracker(
    val analyticsManager: AnalyticsManager,
    val analyticsNavigationTracker: AnalyticsNavigationTracker,
) : ReviewRepository {
    fun logPinnedButtonPress(type: DefinitionLambda) {
        val screen = analyticsNavigationTracker.navigationStack.root
        // When the chain yields null at any step, such as no root or a root without a screen, the
        // event is tagged unknown_screen instead.
        val screenRootId = screen?.screen?.rootId ?: "unknown_screen"
        val buttonType = when (type) {
            DefinitionLambda.View -> ButtonPress.Type.Pinned.View(screenRootId)
            DefinitionLambda.Edit -> ButtonPress.Type.Pinned.Edit(screenRootId)
        }
        analyticsManager.logEvent(ButtonPress(buttonType))
    }
}
