/*
 * Robolectric tests of the medium quote widget, signed in against a backend stub or never signed
 * in. shownQuoteText clears the process-wide MeditationStore, starts the app, places a widget with
 * a maximum height option and polls the widget's quoteText view until it shows text. The
 * signed-out test then opens MainActivity and checks that it starts on the auth screen, with no
 * forced logout recorded. clearStore runs both before each start and in tearDown.
 */
package org.quasania.presentation.features.oswidgets.quote

import android.appwidget.AppWidgetManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.zenmetro.MeditationStore
import java.time.Duration
import org.junit.After
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.android.cache.logout.IsForcedLogoutInProgressCacheImpl
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.idleUntil
import org.quasania.android.host.signIn
import org.quasania.android.host.texts
import org.quasania.presentation.features.auth.AuthenticationFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A placed quote widget's update (BaseAppWidget -> the quote widgets' updater from quotesModule) against stubs/backend. */
@RunWith(RobolectricTestRunner::class)
class QuoteWidgetTest {
    /**
     * Started inside shownQuoteText, which also creates the account used when signedIn is true.
     */
    @get:Rule
    val backend = BackendStub()

    @After
    fun tearDown() {
        clearStore()
    }

    /** The store lives as long as the process; each test starts from an empty one and leaves it so, as a new process does. */
    private fun clearStore() {
        // Refresh jobs are disposed before the map is cleared, so none keeps running with no entry
        // left to reach it.
        MeditationStore.refreshJobs.values.forEach { it.dispose() }
        MeditationStore.refreshJobs.clear()
        MeditationStore.cache.clear()
    }

    /** Starts the app, signed in or never signed in, places a medium quote widget and returns its quote text. */
    private fun shownQuoteText(signedIn: Boolean): String {
        backend.start().apply { createAccount(EMAIL, PIN) }
        // Cleared again here before AppHost.start, so the widget's update cannot pick up a cached
        // quote.
        clearStore()
        AppHost.start()
        if (signedIn) signIn(EMAIL, PIN)

        val application = RuntimeEnvironment.getApplication()
        val manager = shadowOf(AppWidgetManager.getInstance(application))
        val widgetId = manager.createWidget(QuoteMediumAppWidget::class.java, R.layout.quote_medium_app_widget)
        // The option changes after the widget is placed; the update that follows must fill
        // quoteText for the polling below to end.
        AppWidgetManager.getInstance(application)
            .updateAppWidgetOptions(widgetId, Bundle().apply { putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 200) })
        var text = ""
        // Up to 300 rounds, each advancing the looper 50 ms and sleeping 25 ms of real time, so
        // the wait is bounded at about 22.5 s.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Yields an empty string while the layout has no quoteText view yet.
            text = manager.getViewFor(widgetId).findViewById<View>(R.id.quoteText)?.let { (it as TextView).text.toString() }.orEmpty()
            if (text.isNotEmpty()) return text
            Thread.sleep(25)
        }
        // Reached only when no text appeared in time; the empty string then fails the caller's
        // assertion.
        return text
    }

    @Test
    fun aSignedInUsersQuoteWidgetShowsAQuoteOfTheBackend() {
        // Any one of the three stub quotes passes, since the test does not fix which one is shown.
        assertTrue(shownQuoteText(signedIn = true) in STUB_QUOTES)
    }

    @Test
    fun aNeverSignedInUsersQuoteWidgetAsksToSignUpAndTheAppThenOpensOnTheAuthScreenWithNoLogoutAlert() {
        val application = RuntimeEnvironment.getApplication()
        // Without a session the widget shows the sign-up prompt instead of a quote.
        assertEquals(application.getString(R.string.signup_for_quotes_message), shownQuoteText(signedIn = false))
        // With no session there was nothing to refresh: no logout was forced, and the app opens on the auth screen.
        assertNull(GlobalContext.get().get<IsForcedLogoutInProgressCacheImpl>().observe().blockingFirst().getOrNull())
        // Built step by step instead of with setup(), and destroyed at the end of this test since
        // tearDown does not track it.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null).resume().visible()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        // Waits for the Log in label, so the fragment check below sees the screen after it has
        // drawn.
        idleUntil { host.childFragmentManager.primaryNavigationFragment?.view?.let { "Log in" in texts(it) } == true }
        assertTrue(host.childFragmentManager.primaryNavigationFragment is AuthenticationFragment)
        controller.pause().stop().destroy()
    }

    private companion object {
        const val EMAIL = "quotes@example.org"
        const val PIN = "1234"
        /**
         * The quotes the signed-in test accepts as coming from the backend.
         */
        val STUB_QUOTES = setOf(
            "One breath at a time is enough.",
            "Rest is not the opposite of progress.",
            "Notice, and begin again.",
        )
    }
}
