/*
 * Records two plays of one stored course and checks how the history screen summarises them. Koin
 * comes up through AppHost.start, and the course and both plays go into the local stores. A
 * NavHostFragment in a bare activity is then given the profile subgraph of the tab bar graph, with
 * a plain Fragment as its start, so the history destination can be reached without MainActivity.
 */
package org.quasania.presentation.features.playbackhistory

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.course.details.PlaybackRecorder
import app.functions4.CourseDataStore
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.R
import org.quasania.android.host.AppHost
import org.quasania.android.host.idleUntil
import org.quasania.android.host.testCourse
import org.quasania.android.host.testTrack
import org.quasania.android.host.texts
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.navigation.NavGraph

/** The recently played history (nav_graph_tab_bar's playbackHistoryFragment) over the local store. */
@RunWith(RobolectricTestRunner::class)
class PlaybackHistoryFragmentTest {
    @After
    fun tearDown() {
        // Stops the Koin context started by AppHost.start so the next test can start its own.
        stopKoin()
    }

    @Test
    fun aPlayedSessionShowsUnderItsCourseWithTheDaysSessionsAndMinutes() {
        AppHost.start()
        val koin = GlobalContext.get()
        koin.get<CourseDataStore>().observeCourseList(listOf(testCourse("c1").copy(title = "Morning calm"))).blockingFirst()
        // Played twice today: one history entry of that day.
        koin.get<PlaybackRecorder>().saveProgress(testTrack("c1", 65_000L)).blockingAwait(5, TimeUnit.SECONDS)
        koin.get<PlaybackRecorder>().saveProgress(testTrack("c1", 60_000L)).blockingAwait(5, TimeUnit.SECONDS)

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val host = NavHostFragment()
        // commitNow adds the host synchronously, so its navController is usable on the next lines.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // The profile tab's graph, which holds the history; a plain screen stands where it starts (the profile needs MainActivity).
        val graph = host.navController.navInflater.inflate(R.navigation.nav_graph_tab_bar).let { it.findNode(R.id.profile_nav_graph)!!.also(it::remove) } as NavGraph
        val start = FragmentNavigator.Destination(host.navController.navigatorProvider.getNavigator(FragmentNavigator::class.java))
            .apply { id = View.generateViewId(); setClassName(Fragment::class.java.name) }
        graph.addDestination(start)
        // The start destination is set before the graph is handed to the controller, since
        // assigning the graph opens its start.
        graph.setStartDestination(start.id)
        host.navController.graph = graph

        host.navController.navigate(R.id.playbackHistoryFragment)
        // Navigation commits its fragment later, so the view is read only once the history screen
        // is the primary fragment.
        idleUntil { host.childFragmentManager.primaryNavigationFragment is PlaybackHistoryFragment }
        val root = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        idleUntil { "Morning calm" in texts(root) }

        val shown = texts(root)
        assertTrue(shown.toString(), "Recently played" in shown && "Morning calm" in shown)
        // The two plays add up to 65,000 + 60,000 ms = 125 seconds, shown as 2 minutes, with each
        // save counted as a session.
        assertTrue(shown.toString(), "2 sessions · 2 minutes" in shown)
        controller.pause().stop().destroy()
    }
}
