/*
 * Checks MinimizedPlayerMapper from the app's Koin graph: the title it picks, the remaining-time
 * text and the artwork flag. The title rules asserted are these. A countdown shows "Starting soon"
 * even when it is also a self timer. An interlude shows "Interlude" and a self timer shows
 * "Timer". A partial course shows its part title, unless the track is daily, in which case the
 * track name is used.
 */
package app.quatatix

import app.backgroundaudio3.AudioType
import app.course.details.DailyDetails
import app.course.details.PartialCourseDetails
import app.course.details.SelfTimerDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.quasania.android.host.testTrack
import org.robolectric.RobolectricTestRunner

/** What the minimized player shows for a track: its title rule and the time left. */
@RunWith(RobolectricTestRunner::class)
class MinimizedPlayerMapperTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theTitleNamesTheTimerPartsThenThePartialCourseUnlessDailyAndTheTimeLeftIsNeverNegative() {
        AppHost.start()
        val mapper = GlobalContext.get().get<MinimizedPlayerMapper>()
        // With a duration of 90,000 ms at position 0, 90 s are left, shown as "1m 30s".
        val track = testTrack("Evening Calm", 0).copy(duration = 90_000L, position = 0L)
        val partial = PartialCourseDetails("p1", "Part one", "c1", 0L, 60_000L)

        val plain = mapper.map(track)
        assertEquals("Evening Calm", plain.title)
        assertEquals("1m 30s", plain.remainingTime)
        assertTrue(plain.isArtworkVisible)

        assertEquals("Part one", mapper.map(track.copy(partialCourseDetail = partial)).title)
        // The daily flag wins over the partial course, so the track name comes back.
        assertEquals("Evening Calm", mapper.map(track.copy(partialCourseDetail = partial, dailyDetails = DailyDetails(isDaily = true))).title)

        // A countdown names itself before an interlude or a timer would, and hides the artwork.
        val countdown = mapper.map(track.copy(audioType = AudioType.Countdown, selfTimerDetails = SelfTimerDetails(isSelfTimer = true)))
        // The track is both a countdown and a self timer, and the countdown title wins.
        assertEquals("Starting soon", countdown.title)
        assertFalse(countdown.isArtworkVisible)
        assertEquals("Interlude", mapper.map(track.copy(audioType = AudioType.Interlude)).title)
        assertEquals("Timer", mapper.map(track.copy(selfTimerDetails = SelfTimerDetails(isSelfTimer = true))).title)

        // Played past its duration, a track has no time left.
        assertEquals("", mapper.map(track.copy(position = 95_000L)).remainingTime)
    }
}
