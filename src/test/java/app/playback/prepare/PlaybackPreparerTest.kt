/*
 * Checks that the playback preparer, taken from the app's Koin graph, turns a test track into the
 * state and media item the player plays. The preparer runs against a stub backend on which a
 * listener account has been created and signed in.
 */
package app.playback.prepare

import android.net.Uri
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.BackendStubProcess
import org.quasania.android.host.signIn
import org.quasania.android.host.testTrack
import org.robolectric.RobolectricTestRunner

/** The player's preparation of a track (playbackPrepareModule), for a signed-in user on stubs/backend. */
@RunWith(RobolectricTestRunner::class)
class PlaybackPreparerTest {
    @get:Rule
    val backend = BackendStub()

    private lateinit var stub: BackendStubProcess

    @Before
    fun setUp() {
        // The stub is started first so the account can be created on it. signIn then uses the same
        // email and password.
        stub = backend.start()
        AppHost.start()
        stub.createAccount("listener@example.com", "2468")
        signIn("listener@example.com", "2468")
    }

    @Test
    fun aTrackIsPreparedAsTheMediaItemThePlayerPlays() {
        // The second argument to prepare is null. The 20-second timeout makes a preparation that
        // never emits fail the test instead of blocking it.
        val prepared = GlobalContext.get().get<PlaybackPreparer>().prepare(testTrack("course-first-breath", 0L), null)
            .timeout(20, TimeUnit.SECONDS).blockingGet()
        assertEquals("course-first-breath", prepared.playbackState.trackName)
        // The audio URI is expected on the loopback host, named after the track. The duration is
        // expected to be 600,000 ms, ten minutes.
        assertEquals(Uri.parse("https://127.0.0.1/course-first-breath.m4a"), prepared.playbackModel.mediaItem.audioUri)
        assertEquals(600_000L, prepared.playbackModel.mediaItem.durationMs)
    }
}
