/*
 * Exercises MainTabsViewModel and the tab bar around it. One test records the dark-mode attribute
 * sent to AnalyticsManager when the tab bar is shown and again after the setting changes. Another
 * launches MainActivity to check the scroll-to-top event on a reselected tab and what
 * findTabGraphId returns for back-stack entries. The last drives updateSelectedTab and
 * getFragmentIdForGraph directly on the view model. The first two sign in to the BackendStub rule
 * before using the app.
 */
package app.navigation7

import androidx.navigation.fragment.NavHostFragment
import app.home.state.SetDarkModeUseCase
import app.model.DarkModeSetting
import app.scroll.widgets.ScrollToTop
import app.scroll.widgets.TabBarManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.model.DarkModeUserAttribute
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.idleUntil
import org.quasania.android.host.signIn
import org.quasania.android.main.tabBar.TabBarFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The tab bar's model: the start's steps, which tab a destination belongs to, and the selected tab it keeps. */
@RunWith(RobolectricTestRunner::class)
class MainTabsViewModelTest {
    @get:Rule
    val backend = BackendStub()

    private fun startApp() {
        backend.start().createAccount("ann@example.com", "1234")
        AppHost.start()
        signIn("ann@example.com", "1234")
    }

    @Test
    fun theStartSendsTheDarkModeSettingToAnalyticsAndFollowsItsChanges() {
        startApp()
        // CopyOnWriteArrayList lets idleUntil read the list while the recorder appends to it.
        val attributes = CopyOnWriteArrayList<Any>()
        val recorder = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsManager::class.java)) { _, method, args ->
            if (method.name == "updateDarkModeSettings") attributes += args[0]
            null
        } as AnalyticsManager
        // The recorder is bound before MainTabsViewModel is fetched, so the view model is expected
        // to report to it.
        loadKoinModules(module { single { recorder } })
        val koin = GlobalContext.get()

        koin.get<MainTabsViewModel>().onTabBarShown()
        idleUntil { attributes.isNotEmpty() }
        // No setting stored: the system's.
        assertEquals(listOf(DarkModeUserAttribute.SystemDefault), attributes)

        koin.get<SetDarkModeUseCase>().buildFlowFor(DarkModeSetting.ON).blockingAwait()
        // The change is expected as a second attribute, not as a replacement of the first.
        idleUntil { attributes.size == 2 }
        assertEquals(DarkModeUserAttribute.On, attributes.last())
    }

    @Test
    fun aReselectedTabScrollsToTopAndADestinationBelongsToTheTabWhoseGraphHoldsIt() {
        startApp()
        // The lifecycle is driven step by step rather than with setup. The tab bar fragment
        // appears later, so the test waits for it.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null).resume()
        val main = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        idleUntil { main.childFragmentManager.primaryNavigationFragment is TabBarFragment }
        val tabBar = main.childFragmentManager.primaryNavigationFragment as TabBarFragment
        val tabs = (tabBar.childFragmentManager.findFragmentById(R.id.nav_tabbar_container) as NavHostFragment).navController
        // Picking the shown tab again sends its screen a scroll to the top.
        val tabEvents = (GlobalContext.get().get<TabBarManager>() as TabBarManagerImpl).navigationEventSubject
        // Before the reselect, the event subject must not hold ScrollToTop; it may hold no value
        // at all.
        assertFalse(tabEvents.value?.getOrNull() is ScrollToTop)
        // Home is already the selected tab, so setting it again counts as a reselection.
        controller.get().findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.home_nav_graph
        assertTrue(tabEvents.value?.getOrNull() is ScrollToTop)

        tabs.navigate(R.id.explore_nav_graph)
        tabs.navigate(R.id.action_exploreFragment_to_searchFragment)
        // The search screen stands in the explore tab's graph, below its start.
        assertEquals(R.id.explore_nav_graph, MainTabsViewModel.findTabGraphId(tabs.currentBackStackEntry))
        // An entry of the main host lies in no tab graph, so the answer is null, as it is for a
        // null entry.
        assertNull(MainTabsViewModel.findTabGraphId(main.navController.currentBackStackEntry))
        assertNull(MainTabsViewModel.findTabGraphId(null))
        controller.pause().stop().destroy()
    }

    @Test
    fun aPickedTabReplacesOnlyTheShownTabsStateAndAGraphOpensOnItsStart() {
        // This test needs no sign-in, because the view model is used without the activity.
        AppHost.start()
        val viewModel = GlobalContext.get().get<MainTabsViewModel>()
        viewModel.updateSelectedTab(R.id.explore_nav_graph)
        // With no state yet, picking a tab leaves the state null.
        assertNull(viewModel.navigationStateLiveData.value)

        viewModel.navigationStateLiveData.value = DefinitionLambda(R.id.home_nav_graph)
        viewModel.updateSelectedTab(R.id.explore_nav_graph)
        // A DefinitionLambda state is replaced by one for the picked tab, read back through
        // courseHash.
        assertEquals(R.id.explore_nav_graph, viewModel.navigationStateLiveData.value!!.courseHash)

        viewModel.navigationStateLiveData.value = Logout2.instance
        viewModel.updateSelectedTab(R.id.profile_nav_graph)
        // A Logout2 state is left as it is.
        assertEquals(Logout2.instance, viewModel.navigationStateLiveData.value)

        assertEquals(R.id.myLibraryFragment, viewModel.getFragmentIdForGraph(R.id.my_library_nav_graph))
        // An id that is not a tab graph, here searchFragment, falls back to homeFragment.
        assertEquals(R.id.homeFragment, viewModel.getFragmentIdForGraph(R.id.searchFragment))
    }
}
