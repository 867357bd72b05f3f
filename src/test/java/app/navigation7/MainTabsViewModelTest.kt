package app.navigation7

import androidx.navigation.fragment.NavHostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.android.host.AppHost
import org.quasania.android.host.idleUntil
import org.quasania.android.main.tabBar.TabBarFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The tab bar's model: which tab a destination belongs to, and the selected tab it keeps. */
@RunWith(RobolectricTestRunner::class)
class MainTabsViewModelTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aDestinationBelongsToTheTabWhoseGraphHoldsItAndTheMainGraphsToNone() {
        AppHost.start()
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null).resume()
        val main = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        idleUntil { main.childFragmentManager.primaryNavigationFragment is TabBarFragment }
        val tabBar = main.childFragmentManager.primaryNavigationFragment as TabBarFragment
        val tabs = (tabBar.childFragmentManager.findFragmentById(R.id.nav_tabbar_container) as NavHostFragment).navController

        tabs.navigate(R.id.explore_nav_graph)
        tabs.navigate(R.id.action_exploreFragment_to_searchFragment)
        // The search screen stands in the explore tab's graph, below its start.
        assertEquals(R.id.explore_nav_graph, MainTabsViewModel.findTabGraphId(tabs.currentBackStackEntry))
        assertNull(MainTabsViewModel.findTabGraphId(main.navController.currentBackStackEntry))
        assertNull(MainTabsViewModel.findTabGraphId(null))
        controller.pause().stop().destroy()
    }

    @Test
    fun aTabsGraphOpensOnItsStartAndAnythingElseOnHome() {
        AppHost.start()
        val viewModel = GlobalContext.get().get<MainTabsViewModel>()
        assertEquals(R.id.myLibraryFragment, viewModel.getFragmentIdForGraph(R.id.my_library_nav_graph))
        assertEquals(R.id.sideMenuFragment, viewModel.getFragmentIdForGraph(R.id.side_menu_nav_graph))
        assertEquals(R.id.homeFragment, viewModel.getFragmentIdForGraph(R.id.searchFragment))
    }

    @Test
    fun aPickedTabReplacesOnlyTheShownTabsState() {
        AppHost.start()
        val viewModel = GlobalContext.get().get<MainTabsViewModel>()
        viewModel.updateSelectedTab(R.id.explore_nav_graph)
        assertNull(viewModel.navigationStateLiveData.value)

        viewModel.navigationStateLiveData.value = DefinitionLambda(R.id.home_nav_graph)
        viewModel.updateSelectedTab(R.id.explore_nav_graph)
        assertEquals(R.id.explore_nav_graph, viewModel.navigationStateLiveData.value!!.courseHash)

        viewModel.navigationStateLiveData.value = Logout2.instance
        viewModel.updateSelectedTab(R.id.profile_nav_graph)
        assertEquals(Logout2.instance, viewModel.navigationStateLiveData.value)
    }
}
