package app.analytics2

import app.analytics8.AnalyticsNavigationStack
import app.analytics8.NavigationStateSource
import org.quasania.android.analytics.navigation.AnalyticsNavigationTracker

class NavigationStateProvider(
    val analyticsNavigationTracker: AnalyticsNavigationTracker,
) : NavigationStateSource {
    /**
     * Copies the tracker's current stack into a snapshot; each screen field is null when its part
     * of the stack is absent.
     */
    override fun createNavigationSnapshot(): AnalyticsNavigationStack {
        val navigationStack = analyticsNavigationTracker.getNavigationStack()
        return AnalyticsNavigationStack(
            rootScreenId = navigationStack.root?.screen?.rootId,
            currentScreenId = navigationStack.container?.hash,
            currentScreenTitle = navigationStack.container?.title,
            currentScreenTrackList = navigationStack.trackList?.type,
            navigationHistoryStack = navigationStack.navigationHistoryStack,
        )
    }
}
