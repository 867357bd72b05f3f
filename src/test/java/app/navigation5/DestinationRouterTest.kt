package app.navigation5

import app.globalactions.Pack
import app.globalactions.QuoteDetails
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner

/** The content router (DestinationRouter) in the app's global navigator, as navigationModule joins it. */
@RunWith(RobolectricTestRunner::class)
class DestinationRouterTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theGlobalNavigatorPassesEveryEventThroughTheContentRouter() {
        AppHost.start()
        val navigator = GlobalContext.get().get<CompositeGlobalNavigator>()
        // A destination the content router doesn't know goes on to the other navigators, and a
        // content destination before any activity is attached is dropped: neither fails.
        navigator.navigate(QuoteDetails("q1"))
        navigator.navigate(Pack("p1", null, null, null))
    }
}
