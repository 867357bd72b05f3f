package org.quasania.presentation.features.auth

import androidx.navigation.fragment.NavHostFragment
import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.graphql.LogoutMutation
import kotlinx.coroutines.runBlocking
import dao.UserDao
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.android.cache.auth.AuthCacheImpl
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStubProcess
import org.quasania.android.host.click
import org.quasania.android.host.goOnline
import org.quasania.android.host.idleUntil
import org.quasania.android.host.signIn
import org.quasania.android.host.texts
import org.quasania.android.main.menu.account.AccountFragment
import org.quasania.android.main.tabBar.TabBarFragment
import org.quasania.presentation.features.logoutalert.LogoutAlertFragment
import org.quasania.presentation.features.oswidgets.quote.QuoteMediumAppWidget
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Leaving a session: one the backend no longer takes logs the app out at the next start (its data cleared, the auth
 * screen with the alert), and the account screen's Log out ends it and opens the auth screen (a quote widget then asks
 * to sign up).
 */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    @get:Rule
    val folder = TemporaryFolder()

    private var stub: BackendStubProcess? = null
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        stub?.stop()
        stopKoin()
    }

    /** Launches the app from MainActivity and waits until its main host shows a screen that [shown] takes. */
    private fun start(shown: (Fragment?) -> Boolean): NavHostFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null).resume().visible()
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        idleUntil { shown(host.childFragmentManager.primaryNavigationFragment) }
        return host
    }

    @Test
    fun aSessionTheBackendEndedLeadsToTheLogoutAlertAtTheNextStart() {
        stub = BackendStubProcess(folder.root.resolve("backend-state.json")).start().apply { createAccount(EMAIL, PIN) }
        AppHost.start()
        signIn(EMAIL, PIN)
        val koin = GlobalContext.get()
        // The backend ends the session (its logout mutation); the device still holds its token.
        runBlocking { koin.get<user.data.UserRepository>().executeCommandMapped(LogoutMutation("")) }

        // The start refreshes the user: the backend refuses the session, the interceptor drops it and marks a forced logout.
        val host = start { it is LogoutAlertFragment }
        val alert = host.childFragmentManager.primaryNavigationFragment!!
        idleUntil { "Next" in texts(alert.requireView()) }
        assertNull(koin.get<AuthCacheImpl>().observe().blockingFirst().getOrNull())
        assertTrue(koin.get<UserDao>().getUserLiveFlow().blockingFirst().isEmpty())

        assertTrue(click(alert.requireView(), "Next"))
        idleUntil { host.childFragmentManager.primaryNavigationFragment is AuthenticationFragment }
        assertEquals(R.id.authFragment, host.navController.currentDestination!!.id)
        // Only the auth screen is left: the tab bar was taken off the back stack.
        assertNull(host.navController.previousBackStackEntry)
    }

    @Test
    fun logOutOnTheAccountScreenEndsTheSessionAndOpensTheAuthScreenAndTheQuoteWidgetAsksToSignUp() {
        stub = BackendStubProcess(folder.root.resolve("backend-state.json")).start().apply { createAccount(EMAIL, PIN) }
        AppHost.start()
        signIn(EMAIL, PIN)
        val koin = GlobalContext.get()
        // A medium quote widget on the home screen shows the signed-in user today's quote.
        val widgets = AppWidgetManager.getInstance(koin.get())
        val widgetId = shadowOf(widgets).createWidget(QuoteMediumAppWidget::class.java, R.layout.quote_medium_app_widget)
        widgets.updateAppWidgetOptions(widgetId, Bundle().apply { putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 200) })
        val quote = { shadowOf(widgets).getViewFor(widgetId).findViewById<TextView>(R.id.quoteText)?.text?.toString().orEmpty() }
        val signUp = koin.get<Context>().getString(R.string.signup_for_quotes_message)
        idleUntil { quote().isNotEmpty() }
        assertNotEquals(signUp, quote())
        val host = start { it is TabBarFragment }
        goOnline()
        // More, then Account, then Log out.
        controller!!.get().findViewById<View>(R.id.side_menu_nav_graph)!!.performClick()
        val tabBar = host.childFragmentManager.primaryNavigationFragment as TabBarFragment
        val tab = { (tabBar.childFragmentManager.findFragmentById(R.id.nav_tabbar_container) as NavHostFragment).childFragmentManager.primaryNavigationFragment }
        idleUntil { tab()?.view?.let { click(it, "Account") } == true }
        idleUntil { tab() is AccountFragment }
        idleUntil { click(tab()!!.requireView(), "Log out") }

        idleUntil { host.childFragmentManager.primaryNavigationFragment is AuthenticationFragment }
        assertEquals(R.id.authFragment, host.navController.currentDestination!!.id)
        assertNull(host.navController.previousBackStackEntry)
        assertNull(koin.get<AuthCacheImpl>().observe().blockingFirst().getOrNull())
        assertTrue(koin.get<UserDao>().getUserLiveFlow().blockingFirst().isEmpty())
        idleUntil { quote() == signUp }
        assertEquals(signUp, quote())
    }

    private companion object {
        const val EMAIL = "logout@example.org"
        const val PIN = "1234"
    }
}
