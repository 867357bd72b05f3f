/*
 * Flattens the tracker's current navigation stack into an AnalyticsNavigationStack snapshot for
 * analytics.
 */
package app.analytics2

import app.analytics8.AnalyticsNavigationStack
import app.analytics8.NavigationStateSource
import org.quasania.android.analytics.navigation.AnalyticsNavigationTracker

class NavigationStateProvider(
    val analyticsNavigationTracker: AnalyticsNavigationTracker,
) : NavigationStateSource {
    override fun createNavigationSnapshot(): AnalyticsNavigationStack {
        val navigationStack = analyticsNavigationTracker.getNavigationStack()
        // Safe calls make a missing root, container or track list yield null in the snapshot
        // instead of throwing; the history is passed through unchanged.
        return AnalyticsNavigationStack(
            root = navigationStack.root?.screen?.rootId,
            containerId = navigationStack.container?.hash,
            containerTitle = navigationStack.container?.title,
            trackList = navigationStack.trackList?.type,
            history = navigationStack.navigationHistoryStack,
        )
    }
}
