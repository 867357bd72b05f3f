/*
 * Opens the guest pass sheet through SideMenuNavigator on a real MainActivity and copies its
 * invite link. It then checks the clipboard, the current destination and the analytics event sent.
 * A dynamic proxy wraps the app's AnalyticsManager and is loaded into Koin as the replacement
 * single before the activity starts. Anything resolving the manager afterwards gets the recorder,
 * which keeps the first argument of each logEvent call and still forwards every call to the real
 * manager.
 */
package org.quasania.presentation.features.widgets.share.sheet

import android.content.ClipboardManager
import android.content.Context
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.profile3.ContentKindMapping
import navigator.SideMenuNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.ShareAppSource
import org.quasania.android.analytics.events.ShareApp
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.android.host.AppHost
import org.quasania.android.host.click
import org.quasania.android.host.idleUntil
import org.quasania.android.host.texts
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy

/** The guest pass share sheet, as the side menu's share row opens it (SideMenuNavigator, nav_graph_main). */
@RunWith(RobolectricTestRunner::class)
class ShareGuestPassFragmentTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theShareRowOpensTheSheetWhoseCopyLinkCopiesTheInviteLink() {
        AppHost.start()
        // The app's analytics manager, with the events it is given recorded.
        val events = mutableListOf<Any>()
        // Fetched before the override is loaded, so the proxy forwards to the app's manager and
        // not to itself.
        val analytics = GlobalContext.get().get<AnalyticsManager>()
        // Every AnalyticsManager call passes through this handler; only methods whose name starts
        // with logEvent add their first argument to events.
        val recorder = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsManager::class.java)) { _, method, args ->
            if (method.name.startsWith("logEvent")) events += args[0]
            // Reflection passes null args for methods without parameters, hence the empty-array
            // fallback.
            method.invoke(analytics, *(args ?: emptyArray()))
        } as AnalyticsManager
        // Registers the recorder as the AnalyticsManager single in the running Koin context, in
        // place of the app's definition.
        loadKoinModules(module { single { recorder } })
        ShadowChoreographer.setPaused(true)
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = launched.get()
        val mainController = Navigation.findNavController(activity, R.id.nav_host_main_fragment)

        // The test expects ContentKindMapping, sent through the main controller, to land on
        // shareGuestPassDialog.
        SideMenuNavigator(WeakReference(activity), mainController).navigate(ContentKindMapping)

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        // Re-queried on each call, because the sheet's fragment and view appear only after the
        // navigation is processed.
        fun sheet() = host.childFragmentManager.fragments.filterIsInstance<ShareGuestPassFragment>().firstOrNull()?.view
        idleUntil { sheet()?.let { "Copy link" in texts(it) } == true }
        val shown = texts(sheet()!!)
        assertTrue("$shown", "Share a guest pass" in shown && "More options" in shown)

        assertTrue(click(sheet()!!, "Copy link"))
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The first item of the primary clip; the !! fails the test if nothing was copied.
        val copied = clipboard.primaryClip!!.getItemAt(0).text.toString()
        // The link the sheet shows is the one copied.
        assertTrue("$copied in $shown", copied.isNotEmpty() && copied in shown)
        // Copying leaves the sheet open as the current destination.
        assertEquals(R.id.shareGuestPassDialog, mainController.currentDestination?.id)
        // The copy is reported as an app share from the sheet's source (the graph's default), by its link.
        assertEquals(listOf(ShareApp(null, ShareAppSource.ShareWidget, ShareApp.Method.CopyLink)), events.filterIsInstance<ShareApp>())
        launched.pause().stop().destroy()
    }
}
