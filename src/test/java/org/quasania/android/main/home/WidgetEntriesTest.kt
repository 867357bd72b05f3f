package org.quasania.android.main.home

import android.view.View
import app.course.details.PlayerModeManager
import app.course.details.PlayerModeManager2
import navhost.hostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.click
import org.quasania.android.host.goOnline
import org.quasania.android.host.idleUntil
import org.quasania.android.host.signIn
import org.quasania.android.host.startPlayerService
import org.quasania.android.host.texts
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The home and explore tabs' widget entries, tapped from MainActivity over the backend stand-in, open or play what they show. */
@RunWith(RobolectricTestRunner::class)
class WidgetEntriesTest {
    @get:Rule
    val backend = BackendStub()

    @Test
    fun aTappedEntryOpensItsPackPlaylistCollectionOrUpNextOrPlaysItsSession() {
        backend.start().apply { createAccount(EMAIL, PIN) }
        AppHost.start()
        signIn(EMAIL, PIN)
        // The player's service, bound as a phone binds it.
        val service = startPlayerService()
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = launched.get()
        val root = activity.findViewById<View>(android.R.id.content)!!
        val tabs = hostFragment(R.id.nav_tabbar_container, activity)
        val main = hostFragment(R.id.nav_host_main_fragment, activity)
        // The phone is online (a session plays once the network is up).
        goOnline()
        fun tap(text: String, destination: Int, on: androidx.navigation.NavController = tabs): android.os.Bundle {
            idleUntil { click(root, text) }
            idleUntil { on.currentDestination?.id == destination }
            assertEquals(text, destination, on.currentDestination?.id)
            val arguments = on.currentBackStackEntry!!.arguments!!
            on.popBackStack()
            idleUntil { text in texts(root) }
            return arguments
        }

        // Home: a button opens its pack, the playlist widget its playlist, Continue the up next lander.
        idleUntil { "Quiet Night" in texts(root) }
        assertEquals("pack-better-sleep", tap("Sleep", R.id.solteRexFragment).getString("packId"))
        assertEquals("pl-night", tap("Quiet Night", R.id.playlistFragment).getString("playlistId"))
        assertEquals("Continue", tap("Continue", R.id.nestedUpNextLanderFragment).getString("title"))
        // A locked session opens the subscribe sheet over the tabs, for the unpaid user.
        tap("12 min", R.id.telteRioFragment, main)

        // Explore: the spotlight's pack and the collection.
        tabs.navigate(R.id.explore_nav_graph)
        idleUntil { "Short Sessions" in texts(root) }
        assertEquals("pack-better-sleep", tap("Better Sleep", R.id.solteRexFragment).getString("packId"))
        assertEquals("col1", tap("Short Sessions", R.id.talmeRexFragment).getString("collectionId"))
        // A free session plays in the player. The host's audio plays as fast as it is read: the player may have shown the session and ended it between two looks.
        val opened = mutableListOf<Int>()
        main.addOnDestinationChangedListener { _, destination, _ -> opened += destination.id }
        val played = mutableListOf<String>()
        val playing = (GlobalContext.get().get<PlayerModeManager>() as PlayerModeManager2).playbackStateSubject
            .subscribe { mode -> mode.playbackState?.trackName?.let(played::add) }
        idleUntil { click(root, "25 min") }
        idleUntil { R.id.playerFragment in opened }
        assertTrue(R.id.playerFragment in opened)
        assertEquals("Deep Rest", played.first())
        playing.dispose()
        launched.pause().stop().destroy()
        service.destroy()
    }

    companion object {
        const val EMAIL = "ann@example.com"
        const val PIN = "1234"
    }
}
