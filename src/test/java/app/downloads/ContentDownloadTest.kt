/*
 * Drives MainActivity as a listener would: with a BackendStub account signed in and the device
 * online, it waits for the catalogue, searches the explore tab, opens a session's options sheet
 * and taps Download. It then follows the unique work named after the course id to success and
 * compares the stored file byte for byte with what the backend serves. idleUntil repeats each UI
 * step until it succeeds, so each step waits for the screen the previous one leads to.
 */
package app.downloads

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.functions4.CourseDataStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertArrayEquals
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
import org.quasania.android.host.finishedWork
import org.quasania.android.host.goOnline
import org.quasania.android.host.idleUntil
import org.quasania.android.host.signIn
import org.quasania.android.host.texts
import org.quasania.android.host.typeText
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.net.URL

/** A session of the backend stand-in's content, downloaded as a listener does it: its track is the file the stand-in serves. */
@RunWith(RobolectricTestRunner::class)
class ContentDownloadTest {
    @get:Rule
    val backend = BackendStub()

    @Test
    fun aSearchedSessionsDownloadInItsSheetStoresTheTrackTheBackendServes() {
        val stub = backend.start()
        AppHost.start()
        // The account exists on the backend before signIn uses it.
        stub.createAccount("listener@example.com", "2468")
        signIn("listener@example.com", "2468")
        goOnline()
        ShadowChoreographer.setPaused(true)
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = launched.get().findViewById<View>(android.R.id.content)!!
        // The app's start brings the catalogue in; the explore tab's search finds the session, its more button opens its sheet.
        val courses = GlobalContext.get().get<CourseDataStore>()
        // The search can only find what the catalogue store holds, so the test waits until it has
        // the course.
        idleUntil { courses.getAllCourses().blockingGet().any { it.id == "course-first-breath" } }
        launched.get().findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.explore_nav_graph
        // click's result is true once it could act on the labelled view; idleUntil retries until
        // then.
        idleUntil { click(root, "Search") }
        idleUntil { typeText(root, "Search", "first") }
        idleUntil { click(root, "More options for First Breath") }
        val host = launched.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        // The options sheet is a dialog fragment under the nav host's child fragment manager; null
        // until it is added and has a view.
        fun sheet() = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.view
        // Its options act on the session once the sheet shows it.
        idleUntil { sheet()?.let { "First Breath" in texts(it) } == true }
        assertTrue(click(sheet()!!, "Download"))

        val workManager = WorkManager.getInstance(launched.get())
        // The download work is unique per course id; this wait only checks it was enqueued before
        // finishedWork follows it to its end.
        idleUntil { workManager.getWorkInfosForUniqueWork("DownloadTrack:course-first-breath").get().isNotEmpty() }
        assertEquals(WorkInfo.State.SUCCEEDED, finishedWork("DownloadTrack:course-first-breath").state)
        val file = courses.getDownloadedFiles().blockingGet().single()
        assertEquals("course-first-breath", file.id)
        // The stored track must match, byte for byte, the file read straight from the backend's
        // URL.
        assertArrayEquals(URL("${stub.baseUrl}/media/silence.wav").readBytes(), File(file.localTrackUri!!).readBytes())
        // Runs the activity through its remaining lifecycle before the test ends.
        launched.pause().stop().destroy()
    }
}
