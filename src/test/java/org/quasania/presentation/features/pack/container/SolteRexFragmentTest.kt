/*
 * A Robolectric test of the pack screen, with content written straight into the app's stores.
 * storePack saves test courses through CourseDataStore and inserts the pack and its pack_course
 * rows with SQL. The test then marks all courses loaded and builds a NavHostFragment whose home
 * graph starts at solteRexFragment with ActionGlobalSolteRexFragment's arguments. It checks the
 * drawn texts for one pack, then navigates by the same action to a second pack.
 */
package org.quasania.presentation.features.pack.container

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.content2.PackContentRepository
import app.functions4.CourseDataStore
import app.navigation.actions.ActionGlobalSolteRexFragment
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.R
import org.quasania.android.cache.db.AppDatabase
import org.quasania.android.host.AppHost
import org.quasania.android.host.idleUntil
import org.quasania.android.host.testCourse
import org.quasania.android.host.texts
import org.quasania.presentation.analytics.Home
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.navigation.NavGraph

/** The pack screen (SolteRexFragment), opened by the tabs' global action over the stored content. */
@RunWith(RobolectricTestRunner::class)
class SolteRexFragmentTest {
    /**
     * Stops the Koin context that AppHost.start set up.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Saves one pack row and one pack_course row per course; courses are given by id, and the same
     * strings name the stored test courses.
     */
    private fun storePack(id: String, vararg courses: String) {
        val koin = GlobalContext.get()
        // blockingFirst waits until the course list has been observed once, so the courses exist
        // before the pack rows refer to them.
        koin.get<CourseDataStore>().observeCourseList(courses.map { testCourse(it) }).blockingFirst()
        val db = koin.get<AppDatabase>().openHelper.writableDatabase
        Completable.fromAction {
            // All flags are stored as 0 and the category as standard; the title and description
            // become "Pack <id>" and "About <id>".
            db.execSQL(
                "INSERT INTO pack (id, title, category, description, isAutoPlayVisible, isHidden, isDisplayingPackImageForCourses, isReadMoreExtended, isMasterPack) VALUES (?, ?, 'standard', ?, 0, 0, 0, 0, 0)",
                arrayOf(id, "Pack $id", "About $id"),
            )
            // coursePackNumber is the vararg index, so storePack("p1", "Breathing", "Body scan")
            // numbers them 0 and 1, the order the screen shows.
            courses.forEachIndexed { i, course ->
                db.execSQL(
                    "INSERT INTO pack_course (courseId, packId, isPrimaryPack, coursePackNumber) VALUES (?, ?, 1, ?)",
                    arrayOf(course, id, i),
                )
            }
        }.subscribeOn(Schedulers.io()).blockingAwait()
    }

    @Test
    fun theGlobalActionOpensThePackWithItsCoursesInPackOrder() {
        AppHost.start()
        storePack("p1", "Breathing", "Body scan")
        storePack("p2", "Letting go")
        // The content sync marks the content loaded; the pack screen waits for it.
        GlobalContext.get().get<PackContentRepository>().isAllCoursesLoadedCache.add(true).blockingAwait()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host at once, so its navController is ready on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val navController = host.navController
        val graph = navController.navInflater.inflate(R.navigation.nav_graph_tab_bar)
        (graph.findNode(R.id.home_nav_graph) as NavGraph).setStartDestination(R.id.solteRexFragment)
        // The action's arguments for pack p1 become the start destination's arguments.
        navController.setGraph(graph, ActionGlobalSolteRexFragment("p1", "", null, Home(null)).arguments)
        val root = activity.findViewById<View>(android.R.id.content)!!
        idleUntil { "Body scan" in texts(root) }
        // Title, a ⋮ item, description, then each course followed by its own ⋮, in
        // coursePackNumber order.
        assertEquals(listOf("Pack p1", "⋮", "About p1", "Breathing", "⋮", "Body scan", "⋮"), texts(root))

        // A tab opens another pack through the global action.
        navController.navigate(ActionGlobalSolteRexFragment("p2", "", null, Home(null)))
        idleUntil { "Letting go" in texts(root) }
        assertEquals(R.id.solteRexFragment, navController.currentDestination!!.id)
        assertTrue("Pack p2" in texts(root))
        // The screen now shows p2's content only, so p1's course is gone.
        assertFalse("Breathing" in texts(root))
    }
}
