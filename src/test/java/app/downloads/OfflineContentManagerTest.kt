package app.downloads

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.course3.CourseDataModel
import app.course7.CourseRepository
import app.functions4.CourseDataStore
import app.cache2.ReflectionCacheRepository
import app.content6.ContentType
import app.content6.ReflectionItemDataModel
import app.offline.ObserveDownloadedCoursesUseCase
import app.util.optional.Success
import data.mapper.item.ItemSummaryMapper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.cache.db.AppDatabase
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStubProcess
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URI
import java.util.concurrent.TimeUnit

/** The offline content as the app joins it (downloadsModule): a queued course downloads through its worker. */
@RunWith(RobolectricTestRunner::class)
class OfflineContentManagerTest {
    @get:Rule
    val folder = TemporaryFolder()

    private var stub: BackendStubProcess? = null

    @After
    fun tearDown() {
        stub?.stop()
        stopKoin()
    }

    @Test
    fun aQueuedCourseDownloadsItsTrackAndShowsAsDownloaded() {
        stub = BackendStubProcess(folder.root.resolve("backend-state.json")).start()
        AppHost.start()
        val koin = GlobalContext.get()
        val course = storeCourse("course-first-breath")
        assertEquals("First Breath", course.title)
        val courses = koin.get<CourseDataStore>()
        courses.addDownloadFile(koin.get<ItemSummaryMapper>().toModel(course)).blockingAwait()

        val downloaded = koin.get<ObserveDownloadedCoursesUseCase>().createFlowable(null)
        assertEquals(false, downloaded.blockingFirst())
        // The sync schedules the queued file's download on WorkManager; its worker fetches the track.
        koin.get<OfflineContentManager>().syncAllFiles(false).blockingAwait()
        val work = WorkManager.getInstance(koin.get()).getWorkInfosByTag("DownloadTrack")
        val deadline = System.currentTimeMillis() + 20_000
        while (work.get().any { !it.state.isFinished } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), work.get().map { it.state })

        assertEquals(true, downloaded.blockingFirst())
        val file = courses.observeCourseById(course.id).filter { it.singleOrNull()?.isDownloaded == true }
            .timeout(10, TimeUnit.SECONDS).blockingFirst().single()
        assertEquals(844L, File(URI(file.localTrackUri!!)).length())
    }

    @Test
    fun theDownloadedReflectionIsTheLastOneThatResolvesAClipAsItsCourse() {
        stub = BackendStubProcess(folder.root.resolve("backend-state.json")).start()
        AppHost.start()
        val koin = GlobalContext.get()
        storeCourse("course-first-breath")
        storeCourse("course-body-scan")
        // A clip of the body scan, as the partial_course table holds it.
        koin.get<AppDatabase>().openHelper.writableDatabase.execSQL(
            "INSERT INTO partial_course (id, contentId, title, description, startTimeMs, endTimeMs, category, createdAt) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf("clip-1", "course-body-scan", "Shoulders", "", 0L, 60_000L, "meditation", 1_000L)
        )
        val reflections = koin.get<ReflectionCacheRepository>()
        val manager = koin.get<OfflineContentManager>()

        reflections.saveReflections(arrayListOf(ReflectionItemDataModel("course-first-breath", ContentType.Course, 0), ReflectionItemDataModel("clip-1", ContentType.Clip, 1))).blockingAwait()
        assertEquals("course-body-scan", (manager.observeDownloadedTracks().blockingGet() as Success<CourseDataModel>).value.id)
        // A clip that isn't stored resolves to nothing: the course found before it stays.
        reflections.saveReflections(arrayListOf(ReflectionItemDataModel("course-first-breath", ContentType.Course, 0), ReflectionItemDataModel("clip-9", ContentType.Clip, 1))).blockingAwait()
        assertEquals("course-first-breath", (manager.observeDownloadedTracks().blockingGet() as Success<CourseDataModel>).value.id)
    }

    /** Stores the course as the app's course service loads it from the backend, its track on the backend's media. */
    private fun storeCourse(hash: String): CourseDataModel {
        val koin = GlobalContext.get()
        val course = (runBlocking { koin.get<CourseRepository>().loadCourse(hash) } as Success<CourseDataModel>).value
        // The content's media host is not this machine: the track is the stand-in's media file.
        val stored = course.copy(trackUri = "${stub!!.baseUrl}/media/quiet.wav")
        return koin.get<CourseDataStore>().observeCourseList(listOf(stored)).filter { it.isNotEmpty() }
            .timeout(10, TimeUnit.SECONDS).blockingFirst().single()
    }
}
