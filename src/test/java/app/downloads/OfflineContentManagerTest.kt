package app.downloads

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.course3.CourseDataModel
import app.course7.CourseRepository
import app.functions4.CourseDataStore
import app.mapper7.CourseViewMapper2
import app.offline.ObserveDownloadedCoursesUseCase
import app.util.optional.Success
import dao.CourseDao
import data.mapper.item.ItemSummaryMapper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStubProcess
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URI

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
        val backend = BackendStubProcess(folder.root.resolve("backend-state.json")).start()
        stub = backend
        AppHost.start()
        val koin = GlobalContext.get()
        // The course as the app's course service loads it from the backend.
        val course = (runBlocking { koin.get<CourseRepository>().loadCourse("course-first-breath") } as Success<CourseDataModel>).value
        assertEquals("First Breath", course.title)
        // The content's media host is not this machine: the track is the stand-in's media file.
        val stored = course.copy(trackUri = "${backend.baseUrl}/media/quiet.wav")
        runBlocking { koin.get<CourseDao>().insertProgressLinks(listOf(koin.get<CourseViewMapper2>().toEntity(stored))) }
        val courses = koin.get<CourseDataStore>()
        courses.addDownloadFile(koin.get<ItemSummaryMapper>().toModel(courses.getCourseById(course.id).blockingGet())).blockingAwait()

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
        val file = courses.observeCourseById(course.id).blockingFirst().single()
        assertTrue(file.isDownloaded)
        assertEquals(844L, File(URI(file.localTrackUri!!)).length())
    }
}
