package app.home

import app.scroll.widgets.ScrollAction
import app.scroll.widgets.ScrollToQuaveVia
import app.scroll.widgets.ScrollToTop
import app.util.optional.Optional2
import composition.ComposeContext
import composition.ComposeFlags
import flags.FeatureFlags
import homeui.HomeScreen

/**
 * Two-argument lambda whose meaning depends on which constructor built it.
 */
class TabViewStateCombiner : Function2<Any?, Any?, Any> {
    @JvmField val kind: Int
    @JvmField val viewModel: HomeViewModel

    // kind 0 combines the tab bar state with a view item, kind 1 renders the home content
    constructor(viewModel: HomeViewModel) {
        kind = 0
        this.viewModel = viewModel
    }

    /**
     * The variant argument is ignored; choosing this constructor alone selects kind 1.
     */
    constructor(viewModel: HomeViewModel, variant: Int) {
        kind = 1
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
                    is ScrollToTop -> FeatureFlags.eventIds.next() to null
                    is ScrollToQuaveVia ->
                        ((currentState.d() as? HomeLoaded)?.scrollEventId ?: 0) to FeatureFlags.eventIds.next()
                    else -> ((currentState.d() as? HomeLoaded)?.scrollEventId ?: 0) to null
                }
                HomeLoaded(
                    item,
                    scrollEventIdQuaveViaPosition.first,
                    scrollEventIdQuaveViaPosition.second
                )
            }
            else -> {
                // In this kind the first argument is the compose context and the second is unused.
                val composer = tabBarState as ComposeContext
                HomeScreen.content(viewModel, composer, ComposeFlags.updateChangedFlags(1))
                Unit
            }
        }
    }
}
