/*
 * Keeps a per-tab analytics record of where the user is: the root screen, the open container and
 * the track list, plus a plain-text history of visited destination labels. trackScreen is the main
 * entry. It resolves the active tab from the tab bar, then updates that tab's root, container and
 * track list. It logs a DisplayScreen event on a tab switch, then records the tab as current and
 * appends to the history. The explore filter store feeds container changes through a subscription
 * started at construction, and through a blocking read when an Explore root is reached. Readers
 * get the current tab's state as a snapshot with history attached from getNavigationStack, or as a
 * stream from observe.
 */
package org.quasania.android.analytics.navigation

import app.filter2.FilterManagerScope
import app.filter2.FilterOptionStore
import app.log.Logger2 as Logger
import androidx.navigation.NavDestination
import app.navigation7.TabBarManagerImpl
import app.util.optional.Optional2
import app.scroll.widgets.TabBarManager
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.processors.BehaviorProcessor
import org.quasania.android.R
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.DisplayScreen
import org.quasania.android.analytics.navigation.AnalyticsNavigationTracker.AnalyticsNavigationState
import org.quasania.android.analytics.navigation.AnalyticsNavigationTracker.AnalyticsNavigationState.Container
import org.quasania.android.analytics.navigation.AnalyticsNavigationTracker.AnalyticsNavigationState.Root
import org.quasania.android.analytics.navigation.AnalyticsNavigationTracker.AnalyticsNavigationState.TrackList

class AnalyticsNavigationTrackerImpl(
    private val tabBarManager: TabBarManager,
    private val exploreFilterManager: FilterManagerScope,
    private val analyticsManager: AnalyticsManager,
) : AnalyticsNavigationTracker {

    /**
     * Holds one state per tab, seeded with each tab's root. Updates never add keys, so all five
     * Tab values stay present and the !! lookups elsewhere hold. Each update emits a fresh copy of
     * the map rather than changing the one already emitted.
     */
    private val navigationStackSubject: BehaviorProcessor<Map<Tab, AnalyticsNavigationState>> = BehaviorProcessor.createDefault(
        mutableMapOf(
            Tab.Home to AnalyticsNavigationState(Root(Root.Type.Home)),
            Tab.Explore to AnalyticsNavigationState(Root(Root.Type.Explore)),
            Tab.MyLibrary to AnalyticsNavigationState(Root(Root.Type.MyLibrary)),
            Tab.Profile to AnalyticsNavigationState(Root(Root.Type.Profile)),
            Tab.More to AnalyticsNavigationState(Root(Root.Type.More)),
        )
    )

    /**
     * Per-tab lists of visited destination labels. It is not observable and is read only through
     * getHistoryNavigationStack.
     */
    private val historyNavigationStackSubject: MutableMap<Tab, List<String>> =
        mutableMapOf(
            Tab.Home to emptyList(),
            Tab.Explore to emptyList(),
            Tab.MyLibrary to emptyList(),
            Tab.Profile to emptyList(),
            Tab.More to emptyList(),
        )

    /**
     * Tab of the last screen passed to trackScreen; it starts at Home before any screen is
     * tracked.
     */
    private val lastParentDestinationUpdated: BehaviorProcessor<Tab> = BehaviorProcessor.createDefault(Tab.Home)
    private val compositeDisposable = CompositeDisposable()

    /**
     * The subscription starts in the constructor, so filter emissions apply to whatever tab is
     * current from then on. exploreFilterManager must also be a FilterOptionStore, or the cast
     * throws during construction.
     */
    init {
        compositeDisposable.clear()
        observeCollectionFilter()
    }

    private fun observeCollectionFilter() {
        (exploreFilterManager as FilterOptionStore)
            .observeFilterOption()
            .subscribe { onCollectionFilterChanged(it) }
            .let { compositeDisposable += it }
    }

    private fun onCollectionFilterChanged(filter: Optional2<String>) {
        // Filter changes are applied to the tab from getCurrentTabOrDefault, which matches the tab
        // chosen by getParentDestination.
        updateNavigationStackContainer(getCurrentTabOrDefault(), getContainerFromFilter(filter.getOrNull()))
    }

    /**
     * Returns silently if there is no current state or the tab has no entry; otherwise it replaces
     * only that tab's container. The root and track list updates below follow the same pattern.
     */
    private fun updateNavigationStackContainer(tab: Tab, container: Container?) {
        Logger.d("Update Navigation Stack Container: $tab, $container")
        val currentState = navigationStackSubject.value ?: return
        val tabState = currentState[tab] ?: return

        val updatedContainer = tabState.copy(container = container)

        val updatedState = currentState.toMutableMap()
        updatedState[tab] = updatedContainer

        navigationStackSubject.onNext(updatedState)
    }

    private fun updateNavigationStackRoot(tab: Tab, root: Root) {
        Logger.d("Update Navigation Stack Root: $tab, $root")
        val currentState = navigationStackSubject.value ?: return
        val tabState = currentState[tab] ?: return

        val updatedRoot = tabState.copy(root = root)
        val updatedState = currentState.toMutableMap()
        updatedState[tab] = updatedRoot

        navigationStackSubject.onNext(updatedState)
    }

    private fun updateNavigationStackTrackList(tab: Tab, trackList: TrackList?) {
        Logger.d("Update Navigation Stack TrackList: $tab, $trackList")
        val currentState = navigationStackSubject.value ?: return
        val tabState = currentState[tab] ?: return

        val updatedTrackList = tabState.copy(trackList = trackList)
        val updatedState = currentState.toMutableMap()
        updatedState[tab] = updatedTrackList

        navigationStackSubject.onNext(updatedState)
    }

    /**
     * With history [A], a label A leaves it unchanged and B gives [A, B]; a later A is added
     * again, giving [A, B, A]. A null label is stored as the text null.
     */
    private fun updateHistoryNavigationStack(destination: NavDestination) {
        val parentDestination = getParentDestination()
        val currentHistory = historyNavigationStackSubject[parentDestination]!!
        val mutableHistory = currentHistory.toMutableList()

        val selectedDestination = "${destination.label}"
        if (mutableHistory.lastOrNull() != selectedDestination) { // Skip consecutive duplicates
            mutableHistory.add(selectedDestination)
        }

        historyNavigationStackSubject[parentDestination] = mutableHistory
    }

    /**
     * Unlike observe, this fills navigationHistoryStack with the text of every tab's history, not
     * just the current tab's.
     */
    override fun getNavigationStack(): AnalyticsNavigationState {
        val currentState = navigationStackSubject.value!!
        val parentDestination = lastParentDestinationUpdated.value
        val navigationState = currentState[parentDestination]!!
        return navigationState.copy(navigationHistoryStack = getHistoryNavigationStack())
    }

    /**
     * Emits the current tab's state whenever either the state map or the current tab changes, and
     * drops results equal to the previous one.
     */
    override fun observe(): Flowable<AnalyticsNavigationState> {
        return Flowable
            .combineLatest(
                navigationStackSubject.hide(),
                lastParentDestinationUpdated.hide(),
            ) { navigationMap, parentDest ->
                getStateForTab(navigationMap, parentDest)
            }.distinctUntilChanged()
    }

    override fun trackContainer(title: String, hash: String) {
        updateNavigationStackContainer(getCurrentTabOrDefault(), Container(title, hash))
    }

    /**
     * Order matters here. logDisplayScreen compares against the previous tab, so it must run
     * before lastParentDestinationUpdated advances, or no event would ever be logged.
     */
    override fun trackScreen(destination: NavDestination) {
        Logger.d("Current destination: ${destination.label}")
        val navDestination = destination
        // The content options dialog leaves all state, history and events untouched.
        if (navDestination.id == R.id.contentOptionsDialog) {
            return
        }

        val parentDestination = getParentDestination()
        val root = Root.fromDestination(navDestination.id)
        if (root != null) {
            updateNavigationStackRoot(parentDestination, root)
            // A new root resets the container, so a container from the previous root does not
            // carry over.
            restartContainer(parentDestination, root)
        }

        val trackList = TrackList.fromDestination(destination)
        updateNavigationStackTrackList(parentDestination, trackList)
        logDisplayScreen(parentDestination, lastParentDestinationUpdated.value!!)

        lastParentDestinationUpdated.onNext(parentDestination)
        updateHistoryNavigationStack(destination)
    }

    /**
     * Outside Explore the container is cleared. On Explore it is rebuilt from the store's current
     * filter, read with blockingFirst, which waits on the calling thread until the store emits.
     */
    private fun restartContainer(parentDestination: Tab, screen: Root) {
        if (screen.screen != Root.Type.Explore) {
            updateNavigationStackContainer(parentDestination, null)
        } else {
            val first = (exploreFilterManager as FilterOptionStore).observeFilterOption().blockingFirst()
            updateNavigationStackContainer(parentDestination, getContainerFromFilter(first.getOrNull()))
        }
    }

    private fun logDisplayScreen(parentDestination: Tab, lastParentDestination: Tab) {
        // Example: moving from Home into Explore logs Explore once, and further screens inside
        // Explore log nothing. Switching to Home, Profile or More never logs.
        if (parentDestination != lastParentDestination) {
            when (parentDestination) {
                Tab.Explore -> analyticsManager.logEvent(DisplayScreen(DisplayScreen.Type.Explore))
                Tab.MyLibrary -> analyticsManager.logEvent(DisplayScreen(DisplayScreen.Type.MyLibrary))
                else -> {}
            }
        }
    }

    /** The explore screen's store holds the selected bar's id, which stands for its title too. */
    private fun getContainerFromFilter(filterId: String?): Container? {
        return filterId?.let { Container(it, it) }
    }

    private fun getParentDestination(): Tab {
        val parentNavigationId = (tabBarManager as TabBarManagerImpl).getCurrentTab().getOrNull()

        // A missing tab id, or one not listed here, falls back to Home.
        return when (parentNavigationId) {
            R.id.exploreFragment, R.id.explore_nav_graph -> Tab.Explore
            R.id.myLibraryFragment, R.id.my_library_nav_graph -> Tab.MyLibrary
            R.id.profileFragment, R.id.profile_nav_graph -> Tab.Profile
            R.id.sideMenuFragment, R.id.side_menu_nav_graph -> Tab.More
            else -> Tab.Home
        }
    }

    private fun getCurrentTabOrDefault(): Tab {
        // Resolves the tab the same way as trackScreen, so fragment ids and nav graph ids both match.
        return getParentDestination()
    }

    private fun getHistoryNavigationStack(): String {
        // Entries follow insertion order, so the output reads like Home -> [A][B] | Explore -> []
        // | MyLibrary -> [] | Profile -> [] | More -> [].
        return historyNavigationStackSubject.entries.joinToString(" | ") { entry ->
            val history = "${entry.key} -> ${entry.value.takeIf { it.isNotEmpty() }?.toList()?.joinToString("") { "[$it]" } ?: "[]"}"
            history
        }
    }

    /**
     * The !! holds because every Tab key stays present in the map.
     */
    private fun getStateForTab(navigationMap: Map<Tab, AnalyticsNavigationState>, parentDestination: Tab): AnalyticsNavigationState {
        return navigationMap[parentDestination]!!
    }
}
