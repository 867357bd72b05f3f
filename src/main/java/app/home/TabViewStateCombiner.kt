package app.home

import app.scroll.widgets.ScrollAction
import app.scroll.widgets.ScrollToQuaveVia
import app.scroll.widgets.ScrollToTop
import app.util.optional.Optional2
import app.flags.FeatureFlags

/**
 * Two-argument lambda of the home view model: the tab bar's scroll action and the widgets give the loaded state.
 */
class TabViewStateCombiner : Function2<Any?, Any?, Any> {
    @JvmField val kind: Int
    @JvmField val viewModel: HomeViewModel

    // kind 0 combines the tab bar state with a view item (the home content itself is drawn by
    // app.ui.screens2.showState)
    constructor(viewModel: HomeViewModel) {
        kind = 0
        this.viewModel = viewModel
    }

    override fun invoke(tabBarState: Any?, viewItem: Any?): Any {
        return when (kind) {
            0 -> {
                val barState = tabBarState as Optional2<*>
                val item = viewItem as HomeViewItem
                val currentState = viewModel.state
                // ScrollToTop takes a fresh scroll event id and clears the pinned position;
                // ScrollToQuaveVia keeps the previous scroll id (0 if not loaded) and takes a
                // fresh id for the pinned position; any other action keeps the previous id and no
                // pinned position.
                val scrollEventIdQuaveViaPosition = when (barState.getOrNull() as ScrollAction?) {
                    is ScrollToTop -> FeatureFlags.source.next() to null
                    is ScrollToQuaveVia ->
                        ((currentState.value as? HomeLoaded)?.scrollEventId ?: 0) to FeatureFlags.source.next()
                    else -> ((currentState.value as? HomeLoaded)?.scrollEventId ?: 0) to null
                }
                HomeLoaded(
                    item,
                    scrollEventIdQuaveViaPosition.first,
                    scrollEventIdQuaveViaPosition.second
                )
            }
            else -> throw IllegalStateException("TabViewStateCombiner kind $kind")
        }
    }
}
