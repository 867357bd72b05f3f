package org.quasania.android

import android.view.View
import androidx.datastore.core.FileStorage
import androidx.datastore.core.okio.OkioStorage
import app.bookmark2.BookmarkModel
import app.bookmark2.BookmarkType
import app.bookmark2.GetBookmarkedSessions
import app.bookmark2.ModelBookmarkParams
import app.bookmark2.ToggleBookmark
import app.cache3.CacheList
import app.functions4.CourseDataStore
import navhost.hostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.activity.MainActivity
import org.quasania.android.cache.db.AppDatabase
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.click
import org.quasania.android.host.idleUntil
import org.quasania.android.host.signIn
import org.quasania.android.host.texts
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/** A reinstall: what the signed-in app changes is kept by the backend stand-in and read back on a new install. */
@RunWith(RobolectricTestRunner::class)
class ReinstallTest {
    @get:Rule
    val backend = BackendStub()

    private var launched: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        launched?.pause()?.stop()?.destroy()
    }

    private fun launch(): View {
        ShadowChoreographer.setPaused(true)
        launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        return launched!!.get().findViewById(android.R.id.content)!!
    }

    private fun savedIds() = GlobalContext.get().get<GetBookmarkedSessions>().observe().blockingFirst().map { it.contentId() }

    /**
     * The app removed and installed again, as on a new phone: its activities closed, its process gone (Koin, the open
     * database and stores, its registered caches), and all it kept on the phone (databases, preferences, files) deleted;
     * then it starts anew.
     */
    private fun reinstall() {
        launched?.pause()?.stop()?.destroy()
        launched = null
        val application = RuntimeEnvironment.getApplication()
        stopKoin()
        AppDatabase.instance?.close()
        // WorkManager's own database stays: the process-wide WorkManager keeps it open, and AppHost cancels its work.
        application.databaseList().filterNot { it.startsWith("androidx.work") }.forEach { application.deleteDatabase(it) }
        application.dataDir.resolve("shared_prefs").list().orEmpty().forEach { application.deleteSharedPreferences(it.removeSuffix(".xml")) }
        application.filesDir.deleteRecursively()
        application.cacheDir.deleteRecursively()
        // A new process has no DataStore open on a file, nor caches registered for sign-out.
        CacheList.registered.clear()
        listOf(FileStorage::class.java, OkioStorage::class.java).forEach {
            (it.getDeclaredField("activeFiles").apply { isAccessible = true }.get(null) as MutableSet<*>).clear()
        }
        application.onCreate()
        AppHost.start()
    }

    @Test
    fun aSessionSavedBeforeAReinstallIsListedInTheSavedSessionsAfterSigningInAgain() {
        backend.start().createAccount(EMAIL, PIN)
        AppHost.start()
        signIn(EMAIL, PIN)
        launch()
        idleUntil { GlobalContext.get().get<CourseDataStore>().getAllCourses().blockingGet().any { it.id == "course-body-scan" } }
        GlobalContext.get().get<ToggleBookmark>()
            .buildFlowFor(ModelBookmarkParams(BookmarkModel("course-body-scan", BookmarkType.Course), true)).blockingAwait()
        assertEquals(listOf("course-body-scan"), savedIds())

        reinstall()
        assertEquals(emptyList<String>(), savedIds())
        signIn(EMAIL, PIN)
        val root = launch()
        // The new start's content sync brings the saved session back from the backend.
        idleUntil { savedIds().isNotEmpty() }
        assertEquals(listOf("course-body-scan"), savedIds())
        val tabs = hostFragment(R.id.nav_tabbar_container, launched!!.get())
        tabs.navigate(R.id.my_library_nav_graph)
        idleUntil { "Saved sessions" in texts(root) }
        assertTrue(click(root, "Saved sessions"))
        idleUntil { "Body Scan" in texts(root) }
        assertTrue("Body Scan" in texts(root))
    }

    private companion object {
        const val EMAIL = "reinstall@example.com"
        const val PIN = "2468"
    }
}
