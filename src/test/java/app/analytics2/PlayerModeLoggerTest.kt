/*
 * A Robolectric test that starts the app host and replaces the analytics manager in Koin with a
 * dynamic proxy that records logged events. It seeds the course store with one course and reports
 * a media start through the player's analytics manager. Events arrive asynchronously, so the test
 * polls for about five seconds and then requires exactly one media start event.
 */
package app.analytics2

import app.course.details.AnalyticsManager as PlayerAnalyticsManager
import app.functions4.CourseDataStore
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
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
import org.quasania.android.host.testCourse
import org.quasania.android.host.testTrack
import org.robolectric.RobolectricTestRunner

/** The player's analytics (PlayerModeLogger) from the app's start: a media start reaches the app's AnalyticsManager. */
@RunWith(RobolectricTestRunner::class)
class PlayerModeLoggerTest {
    /**
     * A thread-safe list, because the proxy may add events from a thread other than the test's.
     */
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
            // Every call on the proxy returns null; only methods whose names start with logEvent
            // are recorded, by their first argument.
            null
        } as AnalyticsManager
        // Added to the running Koin context after the host has started it.
        loadKoinModules(module { single { recorder } })
        // blockingFirst waits until the course store has taken the course before the media start
        // refers to it.
        GlobalContext.get().get<CourseDataStore>().observeCourseList(listOf(testCourse("c1"))).blockingFirst()

        GlobalContext.get().get<PlayerAnalyticsManager>().trackMediaStarted(testTrack("c1", 30_500L))

        // Polls at most 100 times at 50 ms, about five seconds, and stops sleeping as soon as an
        // event is in.
        repeat(100) { if (events.isEmpty()) Thread.sleep(50) }
        val start = events.single() as MediaStart
        // The 30_500 passed to the test track comes out as a position of 30 whole seconds.
        assertEquals("c1" to 30, start.mediaParams.hash to start.mediaParams.currentPlaybackPositionInSeconds)
    }
}
