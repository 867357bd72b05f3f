package org.quasania.android.main.menu.account

import android.view.View
import androidx.fragment.app.Fragment
import app.functions4.CourseDataStore
import app.graphql.user.UserQuery
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import navhost.hostFragment
import org.junit.After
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
import org.quasania.android.host.idleUntil
import org.quasania.android.host.signIn
import org.quasania.android.host.texts
import org.quasania.presentation.features.resetContentConfirmation.ResetContentConfirmationDialog
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/** Reset content, opened by the account screen's row in the app launched signed in, and its confirmation. */
@RunWith(RobolectricTestRunner::class)
class ResetContentTest {
    @get:Rule
    val backend = BackendStub()

    private var launched: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        launched?.pause()?.stop()?.destroy()
    }

    /** Whether the session [hash] is stored played on the device (as the content sync brings it from the backend). */
    private fun played(hash: String) = GlobalContext.get().get<CourseDataStore>().observeCourseById(hash).blockingFirst().singleOrNull()?.isFinished == true

    /** On the reset content screen under [root], [option] tapped and confirmed in its dialog ([title]); back once the dialog closes. */
    private fun reset(root: View, option: String, title: String) {
        val tabs = hostFragment(R.id.nav_tabbar_container, launched!!.get())
        assertTrue(click(root, option))
        idleUntil { tabs.currentDestination?.id == R.id.resetContentConfirmationDialog }
        fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        val dialog = all(launched!!.get().supportFragmentManager.fragments).filterIsInstance<ResetContentConfirmationDialog>().single()
        idleUntil { title in texts(dialog.requireView()) }
        assertTrue(click(dialog.requireView(), option))
        // The dialog closes once the backend has reset the content and the content is loaded again.
        idleUntil { tabs.currentDestination?.id == R.id.resetContentFragment }
        assertEquals(R.id.resetContentFragment, tabs.currentDestination?.id)
    }

    @Test
    fun resetTheIntroductoryCourseUnplaysTheIntroPacksSessionsAndResetAllContentTheOthers() {
        backend.start().createAccount(EMAIL, PIN)
        AppHost.start()
        signIn(EMAIL, PIN)
        // First Breath (a session of the intro pack, Getting Started) and Evening Wind-Down (of Better Sleep) heard to their ends.
        fun play(vararg hashes: String) = runBlocking { hashes.forEach { GlobalContext.get().get<UserQuery>().addProgress(it, 10, Clock.System.now(), "course", null) } }
        play(FIRST_BREATH, WIND_DOWN)
        ShadowChoreographer.setPaused(true)
        launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = launched!!.get().findViewById<View>(android.R.id.content)!!
        idleUntil { played(FIRST_BREATH) && played(WIND_DOWN) }
        launched!!.get().findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.side_menu_nav_graph
        idleUntil { click(root, "Account") }
        idleUntil { click(root, "Reset content") }
        idleUntil { "Reset introductory course" in texts(root) }

        reset(root, "Reset introductory course", "Reset the introductory course?")
        assertEquals(listOf(false, true), listOf(played(FIRST_BREATH), played(WIND_DOWN)))
        // First Breath played again: all content is reset, the intro pack's sessions too.
        play(FIRST_BREATH)
        reset(root, "Reset all content", "Reset all content?")
        assertEquals(listOf(false, false), listOf(played(FIRST_BREATH), played(WIND_DOWN)))
    }

    private companion object {
        const val EMAIL = "reset@example.org"
        const val PIN = "1234"
        const val FIRST_BREATH = "course-first-breath"
        const val WIND_DOWN = "course-evening-wind-down"
    }
}
