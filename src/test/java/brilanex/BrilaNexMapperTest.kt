package brilanex

import app.course.details.SelfTimerDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.quasania.android.host.testTrack
import org.robolectric.RobolectricTestRunner

/** What the timer player shows of a self timer: time left and elapsed, and the next interval bell. */
@RunWith(RobolectricTestRunner::class)
class BrilaNexMapperTest {
    private lateinit var mapper: BrilaNexMapper

    @Before
    fun setUp() {
        AppHost.start()
        mapper = BrilaNexMapper(GlobalContext.get().get())
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun timerAt(position: Long, intervalTime: String?, durationMillis: Long? = 600_000L) =
        mapper.map(testTrack("timer", position).copy(selfTimerDetails = SelfTimerDetails(true, intervalTime, durationMillis)))!!

    @Test
    fun aBellCountsDownOnlyWhileOneIsLeftBeforeTheEnd() {
        assertEquals("-01:40", timerAt(200_000L, "halfway").intervalBellCountdown)
        // Past the midpoint the halfway bell has rung.
        assertNull(timerAt(300_000L, "halfway").intervalBellCountdown)
        assertEquals("-00:20", timerAt(280_000L, "fiveMinutes").intervalBellCountdown)
        // The timer's end is no interval bell.
        assertNull(timerAt(400_000L, "fiveMinutes").intervalBellCountdown)
        assertNull(timerAt(100_000L, "none").intervalBellCountdown)
    }

    @Test
    fun aTimerWithoutItsOwnDurationRunsForTheTrackAndStopsAtItsEnd() {
        // testTrack lasts ten minutes; the position is past it.
        val ended = timerAt(700_000L, null, durationMillis = null)
        assertEquals("0:00" to "10:00", ended.remainingTime to ended.elapsedTime)
        assertEquals(600_000L to 600_000L, ended.positionMillis to ended.durationMillis)
    }
}
