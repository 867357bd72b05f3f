/*
 * Responds to navigation results for the tab bar fragment, with `id` choosing between two
 * behaviours. With id 0, it syncs the bottom bar's selected item into the view model. It then
 * publishes the tab and graph of the result's parent into the shared TabNavigationState subjects,
 * tracks the screen for analytics and, when the feature flag is off, lets the back handler show a
 * deferred notification. With any other id, it handles the deferred notification first, tells the
 * view model when the tab bar itself became the destination, and publishes the destination id.
 */
package app.navigation7

import app.log.Logger
import app.navigation9.FragmentHost
import app.navigation9.Listener
import app.navigation9.Response
import app.util.optional.Success
import org.quasania.android.R
import org.quasania.android.databinding.FragmentTabBarContainerBinding
import org.quasania.android.main.tabBar.TabBarFragment

class TabBarDestinationListener(
  val fragment: TabBarFragment,
  val id: Int,
) : Listener {
  override fun onResult(host: FragmentHost, response: Response) {
    when (id) {
      0 -> {
        // The binding is nullable; with no binding or no bottom navigation the selected-tab sync
        // is skipped, but the rest of the branch still runs.
        val binding: FragmentTabBarContainerBinding? = fragment.binding as FragmentTabBarContainerBinding?
        if (binding != null) {
          val bottomNavigation = binding.bottomNavigation
          if (bottomNavigation != null) {
            val selectedItemId: Int = bottomNavigation.selectedItemId
            fragment.viewModel.updateSelectedTab(selectedItemId)
          }
        }
        val viewModel = fragment.viewModel
        val parent = response.parent
        val navigationState = viewModel.navigationState
        // A null tabId means the parent is not a known tab, so the tab subjects are left
        // unchanged; the graph id is still published if there is a parent.
        val tabId: Int? = TabBarViewModel.tabIdOf(parent)
        val graphId: Int? = if (parent != null) parent.node.id else null
        if (tabId != null) {
          val state = navigationState as TabNavigationState
          Logger.debug(
            "Navigation saveCurrentTab: ${TabNavigationState.describeTab(tabId)}, " +
              "previous ${TabNavigationState.describeTab(state.previousTab)}"
          )
          // Reads the current tab before the new one is pushed at 122, so previousTab always
          // records the tab being left.
          val currentTab: Int? = state.currentTab().getOrNull() as Int?
          // Coming back from the side menu keeps the tab that was open before it.
          if (currentTab == null || currentTab != R.id.side_menu_nav_graph) {
            state.previousTab = state.currentTab().getOrNull() as Int?
          }
          state.currentTabSubject.onNext(Success(tabId))
        }
        if (graphId != null) {
          (navigationState as TabNavigationState).currentGraphSubject.onNext(Success(graphId))
        }
        fragment.analyticsNavigationTracker.value.trackScreen(response)
        // A false flag value turns on deferred notification handling here and in the other branch
        // at 134.
        if (!fragment.featureFlags.value.value) {
          fragment.backHandler.value.handleDeferredNotification(fragment, fragment.requireActivity())
        }
      }

      else -> {
        if (!fragment.featureFlags.value.value) {
          fragment.backHandler.value.handleDeferredNotification(fragment, fragment.requireActivity())
        }
        // Only navigation to the tab bar fragment itself counts as the tab bar being shown; every
        // destination is still published below.
        if (response.node.id == R.id.tabBarFragment) {
          fragment.viewModel.onTabBarShown()
        }
        val viewModel = fragment.viewModel
        val destinationId: Int = response.node.id
        (viewModel.navigationState as TabNavigationState).destinationSubject.onNext(Success(destinationId))
      }
    }
  }
}
