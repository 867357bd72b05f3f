/*
 * Maps an analytics navigation state to a tab index: 0 unless the view model state is ViewLoaded;
 * on the Explore root with no selected bar, the result of zx.d_2.b.c(); otherwise
 * buttonBarScrollEventId.
 */
package app.widget.tab

import org.quasania.android.analytics.navigation.AnalyticsNavigationTracker

class SelectedTabIndexFunction(private val viewModel: WidgetTabViewModel) : Function1<AnalyticsNavigationTracker.AnalyticsNavigationState, Int> {
    override fun invoke(analyticsNavigationState: AnalyticsNavigationTracker.AnalyticsNavigationState): Int {
        val widgetTabViewState = viewModel.state.d()
        return if (widgetTabViewState !is ViewLoaded) 0 else if (analyticsNavigationState.root?.screen == AnalyticsNavigationTracker.AnalyticsNavigationState.Root.Type.Explore && widgetTabViewState.viewItem.selectedBarId == null)
            zx.d_2.b.c() else
            (viewModel.state.d() as? ViewLoaded)?.viewItem?.buttonBarScrollEventId ?: 0
    }
}
