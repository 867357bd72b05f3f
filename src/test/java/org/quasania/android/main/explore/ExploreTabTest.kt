package org.quasania.android.main.explore

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.explore.ExploreEvent
import app.explore.ExploreViewModel
import app.explore.SearchCleared
import app.explore.SearchSubmitted
import app.explore.SearchUiState
import app.explore.WidgetListLoaded
import app.flow3.Command
import app.flow3.Navigator
import app.network.NetworkManager
import app.search4.ExploreTracker
import app.search4.SearchAnalyticsAction
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.DisplayScreen
import org.quasania.android.analytics.events.SearchButtonPressed
import org.quasania.android.host.AppHost
import org.quasania.android.host.idleUntil
import org.quasania.android.host.texts
import org.quasania.android.host.BackendStub
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The explore tab (ExploreFragment) over the backend stand-in, through exploreModule as AppModules joins it. */
@RunWith(RobolectricTestRunner::class)
class ExploreTabTest {
    @get:Rule
    val backend = BackendStub()

    /**
     * Holds the first argument of each logEvent* call, in order, so the tests can compare whole
     * sequences.
     */
    private val events = mutableListOf<Any>()
    /**
     * Read on each NetworkManager call, so flipping it mid-test changes connectivity for later
     * checks without rebinding anything.
     */
    private var online = true

    /**
     * The backend starts before the app. The module loads after AppHost.start, so these
     * definitions take the place of the app's own for lookups made afterwards.
     */
    private fun startApp() {
        backend.start()
        AppHost.start()
        // The test records the analytics events and sets whether the device is online.
        val recorder = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsManager::class.java)) { _, method, args ->
            if (method.name.startsWith("logEvent")) events += args[0]
            // Returns null for every call, so only methods that return Unit or an object type can
            // be used on the recorder.
            null
        } as AnalyticsManager
        val network = object : NetworkManager {
            override fun isConnected() = online
            override fun isOnline() = online
            override fun isNetworkAvailable() = online
            // Single.just captures online when the method is called. A Single created while online
            // still emits true after online becomes false.
            override fun isConnectedMaybe() = Single.just(online)
            override fun observeConnection() = Observable.just(online)
        }
        loadKoinModules(module {
            single { recorder }
            single<NetworkManager> { network }
        })
    }

    @Test
    fun theExploreTabLoadsTheWidgetsTheBackendLaysOut() {
        startApp()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = activity.findViewById<View>(android.R.id.content)!!
        // The fragment's navigator comes from the nav controller its views find, as in the tab host.
        Navigation.setViewNavController(root, NavController(activity))
        val fragment = ExploreFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Finds the fragment's ExploreViewModel by scanning its ViewModelStore. single() fails if
        // there is none or more than one.
        val viewModel = fragment.viewModelStore.keys().mapNotNull { fragment.viewModelStore[it] as? ExploreViewModel }.single()

        // "Rest well" is the last title in the list checked below, so the test waits for it, up to
        // the 10 s that idleUntil allows.
        idleUntil { "Rest well" in texts(root) }

        // The header, and the titles and entries of the widgets that fit on the screen.
        val shown = texts(root)
        listOf("Explore", "Search", "Spotlight", "Better Sleep", "Short Sessions", "Ten minutes or less", "Rest well", "25 min")
            .forEach { assertTrue("$it in $shown", it in shown) }
        // The explore widgets in the backend's order, all shown (no button bar is selected).
        val viewItem = (viewModel.state.value as WidgetListLoaded).viewItem
        // Each id is cut from the widget's toString between "id=" and the next ")", so a string
        // containing "(id=e1)" yields "e1". The check depends on that format.
        assertEquals(listOf("e1", "e2", "e3", "e4", "e5", "e6", "e7"), viewItem.visibleWidgets.map { it.toString().substringAfter("id=").substringBefore(")") })
        // Equal lists mean no widget was filtered out.
        assertEquals(viewItem.allWidgets, viewItem.visibleWidgets)
    }

    @Test
    fun theSearchButtonShowsTheOfflineAlertOfflineAndOpensANewSearchOnline() {
        startApp()
        val koin = GlobalContext.get()
        // A new scope typed by ExploreViewModel yields a view model outside any fragment, so its
        // Navigator can be replaced.
        val viewModel = koin.createScope("explore", TypeQualifier(ExploreViewModel::class)).get<ExploreViewModel>()
        val commands = mutableListOf<Command>()
        val state = viewModel.attachNavigator(object : Navigator {
            override fun navigate(event: Command) {
                commands += event
            }
        })
        // An observer keeps the LiveData active, so state.value follows the view model's updates.
        state.observeForever {}
        idleUntil { state.value is WidgetListLoaded }
        assertTrue(state.value is WidgetListLoaded)

        // Offline: the alert shows over the loaded widgets, and nothing opens.
        online = false
        viewModel.handleEvent(SearchSubmitted)
        idleUntil { (state.value as SearchUiState).isSearchOfflineAlertVisible() }
        // The alert is a flag on WidgetListLoaded, so the loaded widgets stay in the state while
        // offline.
        assertTrue((state.value as WidgetListLoaded).searchOfflineAlertVisible)
        viewModel.handleEvent(SearchCleared)
        idleUntil { !(state.value as SearchUiState).isSearchOfflineAlertVisible() }
        assertTrue(state.value is WidgetListLoaded)
        // Offline, only the button press is logged, with no DisplayScreen and no command.
        assertEquals(listOf<Any>(SearchButtonPressed), events)

        // Online: the search opens with a new query, cleared for its display.
        val tracker = koin.get<ExploreTracker>()
        // A query is set before the submit so the test can see the search clear it.
        tracker.updateQuery("calm")
        online = true
        viewModel.handleEvent(SearchSubmitted)
        idleUntil { commands.isNotEmpty() }
        assertEquals(listOf<Command>(ExploreEvent.Search), commands)
        // drop(1) skips the press logged during the offline step.
        assertEquals(listOf(SearchButtonPressed, DisplayScreen(DisplayScreen.Type.Search)), events.drop(1))
        val search = tracker.stateSubject.value!!
        // The query is emptied, and the reason recorded is Display.
        assertEquals("", search.query)
        assertEquals(SearchAnalyticsAction.Display, search.clearQueryReason)
        assertEquals(false, (state.value as SearchUiState).isSearchOfflineAlertVisible())
    }
}
