/*
 * Robolectric tests of the settings a track is prepared with before it goes to the media service.
 * The first maps a looping track and its settings through the controller, then checks the media
 * id, repeat mode, speed and background audio it yields. The second applies settings to a queue
 * and checks that the speed reaches the track and its playlist, except for an interlude. One
 * helper builds a settings model that uses a single background setting for both general and
 * practice. The other builds a minimal playback state.
 */
package app.audiosettings

import android.net.Uri
import androidx.media3.common.Player
import app.backgroundaudio3.AudioType
import app.backgroundaudio4.BackgroundAudioPreferencesModel
import app.backgroundaudio4.BackgroundAudioTypeSettingsModel
import app.backgroundaudio4.PlaybackSettingsModel
import app.checkout.TrackSource
import app.course.details.BackgroundAudioDetails
import app.course.details.CourseDetails
import app.course.details.PlaybackSettings
import app.course4.ContentCategory
import app.course4.CourseId
import app.player2.AccountStore
import app.playback.queue.TrackQueueUpdater
import backgroundaudio.BackgroundAudioViewMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.quasania.presentation.analytics.IxriDor
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import org.robolectric.RobolectricTestRunner

/** The settings a prepared track is handed to the media service with. */
@RunWith(RobolectricTestRunner::class)
class AccountControllerTest {
    /**
     * JUnit creates a new test instance for each test method, so every test gets a fresh
     * controller and queue updater.
     */
    private val controller = AccountController(AccountStore(0), BackgroundAudioViewMapper())
    private val queue = TrackQueueUpdater()

    @Test
    fun aLoopingTrackRepeatsAndPlaysAtNormalSpeedWhereSpeedIsUnavailable() {
        // The state asks for speed 1.5, but the settings mark speed as unavailable, so the mapped
        // speed is 1.
        val state = track("course-1", AudioType.Track).copy(
            playbackSpeed = 1.5f,
            autoPlaySettings = PlaybackSettings(isEnabled = true, isLooping = true),
        )
        // Background audio muted for a track with its own music plays as disabled.
        val background = BackgroundAudioTypeSettingsModel.DEFAULT.copy(isEnabled = true, volume = 0.4f, isMutedForEmbeddedMusicTrack = true)
        val settings = settings(speed = 1.5f, speedAvailable = false, background = background)

        // The result is nullable, and !! fails the test if no model comes back.
        val model = controller.map(Pair(state, settings))!!

        assertEquals(state.groupKey, model.settings.mediaId)
        // Looping auto-play maps to Media3's repeat-all mode.
        assertEquals(Player.REPEAT_MODE_ALL, model.settings.repeatMode)
        assertEquals(1f, model.settings.playbackSpeed)
        assertFalse(model.settings.backgroundAudioSettings.isEnabled)
        // The volume passes through even though background audio plays as disabled.
        assertEquals(0.4f, model.settings.backgroundAudioSettings.volume)
    }

    @Test
    fun theQueueTakesTheSettingsSpeedButAnInterludePlaysAtNormalSpeed() {
        val interlude = track("interlude", AudioType.Interlude)
        val first = track("course-1", AudioType.Track)
        // The playlist holds the first track itself, followed by the interlude.
        val state = first.copy(playlist = listOf(first, interlude))

        val prepared = queue.applySettings(state, settings(speed = 1.5f, speedAvailable = true, background = BackgroundAudioTypeSettingsModel.DEFAULT))

        assertEquals(1.5f, prepared.playbackSpeed)
        // Speeds per item: the track takes 1.5 from the settings, and the interlude stays at 1.
        assertEquals(listOf(1.5f, 1f), prepared.playlist.map { it.playbackSpeed })
        assertEquals(true, prepared.autoPlaySettings.isEnabled)
    }

    /**
     * The same background setting fills both general and practice, so the result doesn't depend on
     * which one a track reads.
     */
    private fun settings(speed: Float, speedAvailable: Boolean, background: BackgroundAudioTypeSettingsModel) = PlaybackSettingsModel(
        playbackSpeed = speed,
        isPlaybackSpeedAvailable = speedAvailable,
        isAutoPlayEnabled = true,
        isAutoplayReflectionsEnabled = false,
        isCasting = false,
        backgroundAudioPreferences = BackgroundAudioPreferencesModel.DEFAULT.copy(general = background, practice = background),
    )

    /**
     * Same shape as the interlude test's helper, with a fixed 60 000 ms duration and an IxriDor
     * screen source.
     */
    private fun track(id: String, type: AudioType) = TrackPlaybackState(
        trackName = id,
        trackUri = Uri.parse("https://127.0.0.1/$id.m4a"),
        imageUri = null,
        thumbnailUri = null,
        duration = 60_000L,
        initialPosition = 0L,
        initialDuration = 60_000L,
        courseDetails = CourseDetails(id, false, ContentCategory.Meditation, false, false, false, isBookmarked = false, type = CourseId.Meditation),
        trackAnalyticsTitle = id,
        source = TrackSource(IxriDor),
        deepLinkParams = null,
        isFinished = false,
        remoteUri = null,
        audioType = type,
        partialCourseDetail = null,
        audioId = id,
        backgroundAudioDetails = BackgroundAudioDetails(),
        isExtendingSessionAvailable = false,
    )
}
