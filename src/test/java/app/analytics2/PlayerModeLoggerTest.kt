package app.analytics2

import android.net.Uri
import app.backgroundaudio3.AudioType
import app.checkout.TrackSource
import app.course.details.AnalyticsManager as PlayerAnalyticsManager
import app.course.details.BackgroundAudioDetails
import app.course.details.CourseDetails
import app.course3.CourseDataModel
import app.course3.DailyDetails
import app.course4.ContentCategory
import app.course4.CourseId
import app.functions4.CourseDataStore
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.MediaStart
import org.quasania.android.host.AppHost
import org.quasania.presentation.analytics.IxriDor
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import org.robolectric.RobolectricTestRunner

/** The player's analytics (PlayerModeLogger) from the app's start: a media start reaches the app's AnalyticsManager. */
@RunWith(RobolectricTestRunner::class)
class PlayerModeLoggerTest {
    private val events = CopyOnWriteArrayList<Any>()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aMediaStartIsLoggedWithTheCourseAndItsPosition() {
        AppHost.start()
        // The app's AnalyticsManager can't be built yet (its middleware is out of the build): the test records the events.
        val recorder = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsManager::class.java)) { _, method, args ->
            if (method.name.startsWith("logEvent")) events += args[0]
            null
        } as AnalyticsManager
        loadKoinModules(module { single { recorder } })
        GlobalContext.get().get<CourseDataStore>().observeCourseList(listOf(course("c1"))).blockingFirst()

        GlobalContext.get().get<PlayerAnalyticsManager>().trackMediaStarted(track("c1", 30_500L))

        repeat(100) { if (events.isEmpty()) Thread.sleep(50) }
        val start = events.single() as MediaStart
        assertEquals("c1" to 30, start.mediaParams.hash to start.mediaParams.currentPlaybackPositionInSeconds)
    }

    private fun course(id: String) = CourseDataModel(
        title = id, subtitle = null, isFree = true, isAvailable = true, imageUri = null, headImageUri = null,
        isBookmarked = false, trackUri = "https://cdn.example/$id.mp3", hlsTrackUri = null, isMoment = false,
        number = 1, isExtendingSessionAvailable = false, extensionPositionInMillis = 0, thumbnail = null,
        headThumbnailUri = null, duration = 600_000, id = id, date = Instant.fromEpochMilliseconds(1_000),
        courseType = "meditation", finishedAt = null, downloadedAt = null, lastTimeListenedAt = null, playerTitle = null,
        isShareable = true, bookmarkedAt = null, updatedAt = null, createdAt = null, isCaldeLix = false, colorDark = null,
        colorLight = null, description = "", courseSubtitle = null, isReadMoreExtended = false, audioId = null,
        remoteUri = null, newUntil = null, isEphemeral = false, isEmbeddingBackgroundAudio = false,
        dailyDetails = DailyDetails(
            isDaily = false, trackUriTwo = null, hlsTrackUriTwo = null, remoteUriTwo = null, durationTwo = null,
            extensionPositionInMillisTwo = 0
        ),
        tags = emptyList(),
    )

    private fun track(id: String, position: Long) = TrackPlaybackState(
        trackName = id,
        trackUri = Uri.parse("https://127.0.0.1/$id.m4a"),
        imageUri = null,
        thumbnailUri = null,
        duration = 600_000L,
        initialPosition = 0L,
        initialDuration = 600_000L,
        courseDetails = CourseDetails(id, false, ContentCategory.Meditation, false, false, false, isBookmarked = false, type = CourseId.Meditation),
        trackAnalyticsTitle = id,
        source = TrackSource(IxriDor),
        deepLinkParams = null,
        isFinished = false,
        remoteUri = null,
        audioType = AudioType.Track,
        partialCourseDetail = null,
        audioId = id,
        backgroundAudioDetails = BackgroundAudioDetails(),
        isExtendingSessionAvailable = false,
    ).copy(position = position)
}
