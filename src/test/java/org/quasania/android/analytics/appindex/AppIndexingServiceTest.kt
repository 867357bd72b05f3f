/*
 * Fills the app database with two packs and three courses, broadcasts the Firebase App Indexing
 * update intent and reads back what FirebaseAppIndex holds, as "name url" strings. The first
 * broadcast runs while signed out and must index nothing. After a token is added to AuthCacheImpl,
 * a second broadcast must index each pack followed by its courses' player links. Packs are
 * inserted as raw SQL, courses go through CourseDataStore, and pack_course rows link the two.
 */
package org.quasania.android.analytics.appindex

import android.content.Context
import android.content.Intent
import app.course3.CourseDataModel
import app.course3.DailyDetails
import app.functions4.CourseDataStore
import com.google.firebase.appindexing.FirebaseAppIndex
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.cache.auth.AuthCacheImpl
import org.quasania.android.cache.db.AppDatabase
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppIndexingServiceTest {
    /**
     * Read on every use, so it is always the application of the current Robolectric run.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * A course with every optional field empty. Only the id, title and image url vary, which is
     * all the index entries draw on.
     */
    private fun course(id: String, title: String) = CourseDataModel(
        title = title, subtitle = null, isFree = true, isAvailable = true, imageUri = "https://cdn.example/$id.png", headImageUri = null,
        isBookmarked = false, trackUri = null, hlsTrackUri = null, isMoment = false,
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

    private fun indexed(): List<String> = FirebaseAppIndex.getInstance(context).indexed().map { "${it.name} ${it.url}" }

    /**
     * Aims the broadcast at the app's own package, then idles the main looper so the receiver has
     * run before this returns.
     */
    private fun requestIndexUpdate() {
        context.sendBroadcast(Intent("com.google.firebase.appindexing.UPDATE_INDEX").setPackage(context.packageName))
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun theIndexUpdateIndexesEachStoredPackAndItsPlayersOnlyWhenSignedIn() {
        AppHost.start()
        val koin = GlobalContext.get()
        val db = koin.get<AppDatabase>().openHelper.writableDatabase
        // Each triple is id, title and type. The category 'MAIN' and the zero flags are the same
        // for both packs.
        listOf(Triple("lessons", "Lessons", "lesson"), Triple("sleep", "Sleep", "meditation")).forEach { (id, title, type) ->
            db.execSQL(
                "INSERT INTO pack (id, title, image, type, category, description, isAutoPlayVisible, isHidden, isDisplayingPackImageForCourses, isReadMoreExtended, isMasterPack) VALUES (?, ?, ?, ?, 'MAIN', '', 0, 0, 0, 0, 0)",
                arrayOf(id, title, "https://cdn.example/$id.png", type),
            )
        }
        // The list index becomes coursePackNumber, so c1 is 0, c2 is 1 and c3 is 2, which puts
        // Rest before Night within the sleep pack.
        listOf("c1" to "lessons", "c2" to "sleep", "c3" to "sleep").forEachIndexed { i, (course, pack) ->
            db.execSQL("INSERT INTO pack_course (courseId, packId, isPrimaryPack, coursePackNumber) VALUES (?, ?, 1, ?)", arrayOf(course, pack, i))
        }
        // blockingFirst waits until the course list has been stored.
        koin.get<CourseDataStore>().observeCourseList(listOf(course("c1", "First lesson"), course("c2", "Rest"), course("c3", "Night"))).blockingFirst()

        // Signed out: nothing is indexed.
        requestIndexUpdate()
        // The indexing may finish off the main thread, so the test waits a fixed half second
        // before checking that nothing was added.
        Thread.sleep(500)
        assertTrue(indexed().isEmpty())

        // Storing a token is what counts as signed in for the second update.
        koin.get<AuthCacheImpl>().add("token").blockingAwait()
        requestIndexUpdate()
        // Polls every 20 ms until all five entries (two packs and three players) are present or
        // five seconds have passed. The assertion then reports whatever has arrived.
        val end = System.currentTimeMillis() + 5000
        while (indexed().size < 5 && System.currentTimeMillis() < end) Thread.sleep(20)

        // The other packs come first, the lesson packs after; each pack is followed by its players.
        assertEquals(
            listOf(
                "Sleep https://app.mindful.example/pack/sleep",
                "Rest https://app.mindful.example/player/c2",
                "Night https://app.mindful.example/player/c3",
                "Lessons https://app.mindful.example/pack/lessons",
                "First lesson https://app.mindful.example/player/c1",
            ),
            indexed(),
        )
    }
}
