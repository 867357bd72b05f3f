package org.quasania.android.main.home

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.home.HomeLoaded
import app.home.HomeViewModel
import app.feed.items.PinnedItemsKey
import app.navigation7.TabBarManagerImpl
import app.scroll.widgets.ScrollToTop
import app.scroll.widgets.TabBarManager
import app.util.optional.Optional2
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
import org.quasania.android.analytics.events.OnboardHome
import org.quasania.android.analytics.model.OnboardStyle
import org.quasania.android.cache.log.AnalyticsOnboardingHomeScreenCacheImpl
import org.quasania.android.host.AppHost
import org.quasania.android.host.idleUntil
import org.quasania.android.host.texts
import org.quasania.android.host.BackendStub
import org.quasania.android.main.home.main.HomeFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The home tab (HomeFragment) over the backend stand-in, through homeModule as AppModules joins it. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    @get:Rule
    val backend = BackendStub()

    private val events = mutableListOf<Any>()

    private fun startApp() {
        backend.start()
        AppHost.start()
        // The app's AnalyticsManager can't be built yet (its middleware is out of the build): the
        // test records the events instead.
        val recorder = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsManager::class.java)) { _, method, args ->
            if (method.name.startsWith("logEvent")) events += args[0]
            null
        } as AnalyticsManager
        loadKoinModules(module { single { recorder } })
    }

    @Test
    fun theHomeTabShowsTheWidgetsTheBackendLaysOut() {
        startApp()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment()).commitNow()
        val root = activity.findViewById<View>(android.R.id.content)!!

        idleUntil { "Quiet Night" in texts(root) }

        // The widgets that fit on the screen.
        val shown = texts(root)
        listOf("Quick start", "Sleep", "Daily", "Start here", "New to meditation?", "7 min", "Quiet Night")
            .forEach { assertTrue("$it in $shown", it in shown) }
    }

    @Test
    fun theFirstHomeLogsTheOnboardingOnceAndTheTabBarScrollsTheListToTheTop() {
        startApp()
        val koin = GlobalContext.get()
        fun loadedState(): HomeLoaded? {
            val viewModel = koin.createScope("home-${events.size}-${System.nanoTime()}", TypeQualifier(HomeViewModel::class)).get<HomeViewModel>()
            val state = viewModel.getState()
            state.observeForever {}
            idleUntil { state.value is HomeLoaded }
            return state.value as? HomeLoaded
        }

        val first = loadedState()!!
        // The guest's pinned widget stands in the list as its marker (the scroll-to-pinned target).
        assertTrue(first.content.widgets.any { it is PinnedItemsKey })
        assertEquals(listOf<Any>(OnboardHome(OnboardStyle.Standard)), events)
        assertEquals(Optional2.Success(true), koin.get<AnalyticsOnboardingHomeScreenCacheImpl>().observe().blockingFirst())

        // A tab bar tap on the shown tab asks for a new scroll to the top.
        (koin.get<TabBarManager>() as TabBarManagerImpl).navigationEventSubject.onNext(Optional2.Success(ScrollToTop()))
        val second = loadedState()!!
        assertTrue(second.scrollEventId > first.scrollEventId)
        // The onboarding home screen was shown already: no second event.
        assertEquals(1, events.size)
    }
}
