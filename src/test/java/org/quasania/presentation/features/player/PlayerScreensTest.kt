package org.quasania.presentation.features.player

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.common.Player
import app.course.details.Hidden
import app.functions4.CourseDataStore
import dao.PlaybackHistoryDao
import dao.UserProgressDao
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.quasania.android.R
import org.quasania.android.host.BackendStub
import org.quasania.android.host.PlayingApp
import org.quasania.android.host.finishedWork
import org.quasania.android.host.idleUntil
import org.quasania.android.host.texts
import org.robolectric.RobolectricTestRunner

/** The player screen and the minimized player, from a session started through the app's navigator. */
@RunWith(RobolectricTestRunner::class)
class PlayerScreensTest {
    @get:Rule
    val backend = BackendStub()

    private var app: PlayingApp? = null

    @After
    fun tearDown() {
        app?.close()
    }

    @Test
    fun aStartedSessionShowsThePlayerWithItsTitleAndItsPauseButtonPausesPlayback() {
        // A signed-in listener: the player prepares a session with the user's settings from the backend.
        val playing = PlayingApp(backend, "Evening Calm").also { app = it }
        val host = playing.host
        val manager = playing.manager
        fun track() = playing.track()
        fun player() = playing.player()

        val screen = player()!!.dialog!!.window!!.decorView
        assertTrue(texts(screen).toString(), "Evening Calm" in texts(screen))
        assertTrue(track()!!.isPlaying)

        assertTrue(click(screen, "playerPlayPauseButton"))
        idleUntil { track()?.isPlaying == false }
        assertFalse(track()!!.isPlaying)

        // Minimized, the player screen closes and the small player over the tab bar shows the session.
        assertTrue(click(screen, "playerMinimizeButton"))
        idleUntil { player() == null }
        assertEquals(R.id.tabBarFragment, host.navController.currentDestination!!.id)
        val tabBar = playing.controller.get().window.decorView
        assertTrue("Evening Calm" in texts(tabBar))

        // Closed from the small player, the player is hidden and so is the small player.
        assertTrue(click(tabBar, "minimizedPlayerCloseButton"))
        idleUntil { "Evening Calm" !in texts(tabBar) }
        assertTrue(manager.playbackStateSubject.value is Hidden)
        assertFalse("Evening Calm" in texts(tabBar))
    }

    @Test
    fun closingThePlayerStopsItsAudioAndTheListenIsRecordedAndSentToTheBackend() {
        // A long session: the host's audio output drains a track far faster than it plays.
        val playing = PlayingApp(backend, "Evening Calm", millis = 600_000).also { app = it }
        val service = playing.manager.playerControls.playerServiceConnection.controller!!
        idleUntil { playing.track()!!.position >= 1_000 }

        // Minimized while playing, then closed from the small player.
        assertTrue(click(playing.player()!!.dialog!!.window!!.decorView, "playerMinimizeButton"))
        idleUntil { playing.player() == null }
        assertTrue(click(playing.controller.get().window.decorView, "minimizedPlayerCloseButton"))
        idleUntil { service.playbackState == Player.STATE_IDLE }
        assertFalse(service.isPlaying)
        assertEquals(0, service.mediaItemCount)

        // The listen: the user's progress and the day's history entry, and the work that sends them to the backend.
        val koin = GlobalContext.get()
        idleUntil { koin.get<UserProgressDao>().getAllFlowable().blockingFirst().isNotEmpty() }
        val progress = koin.get<UserProgressDao>().getAllFlowable().blockingFirst().single()
        assertEquals("course-first-breath", progress.id)
        assertTrue(progress.durationSeconds >= 1)
        assertTrue(runBlocking { koin.get<PlaybackHistoryDao>().findLatestSince("course-first-breath", Instant.DISTANT_PAST) } != null)
        assertTrue(finishedWork("UpdateUserStatsTag").state.isFinished)
        assertEquals(listOf("course-first-breath"), backend.history())
        // Closed partway, the session stays unplayed on the device.
        assertEquals(listOf(false), koin.get<CourseDataStore>().observeCourseById("course-first-breath").blockingFirst().map { it.isFinished })
    }

    /** Clicks the control tagged [tag]; false when none is. */
    private fun click(view: View, tag: String): Boolean = when (view) {
        is ViewRootForTest -> click(view.semanticsOwner.unmergedRootSemanticsNode, tag)
        is ViewGroup -> (0 until view.childCount).any { click(view.getChildAt(it), tag) }
        else -> false
    }

    private fun click(node: SemanticsNode, tag: String): Boolean {
        val action = node.config.getOrNull(SemanticsActions.OnClick)?.action
        if (action != null && node.config.getOrNull(SemanticsProperties.TestTag) == tag) {
            action()
            return true
        }
        return node.children.any { click(it, tag) }
    }
}
