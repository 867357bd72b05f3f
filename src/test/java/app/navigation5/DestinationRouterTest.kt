package app.navigation5

import app.globalactions.Pack
import app.globalactions.QuoteDetails
import app.scroll.widgets.TabBarManager
import navhost.hostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.android.host.AppHost
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/** The content router (DestinationRouter) in the app's global navigator, as navigationModule joins it. */
@RunWith(RobolectricTestRunner::class)
class DestinationRouterTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aPackDestinationOpensThePackScreenInTheTabShown() {
        AppHost.start()
        ShadowChoreographer.setPaused(true)
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        val koin = GlobalContext.get()
        // The tab bar records the tab it shows, which the router opens content in.
        assertEquals(R.id.home_nav_graph, koin.get<TabBarManager>().getCurrentTab().getOrNull())

        val navigator = koin.get<CompositeGlobalNavigator>()
        // A destination the content router doesn't know goes on to the other navigators.
        navigator.navigate(QuoteDetails("q1"))
        navigator.navigate(Pack("p1", null, null, null))
        ShadowLooper.idleMainLooper()

        val tabs = hostFragment(R.id.nav_tabbar_container, launched.get())
        assertEquals(R.id.solteRexFragment, tabs.currentDestination?.id)
        launched.pause().stop().destroy()
    }
}
