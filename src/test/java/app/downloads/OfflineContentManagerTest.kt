package app.downloads

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.workDataOf
import app.course.download.ObserveDownloadStateUseCase
import app.course3.ItemSummaryEntity
import app.functions4.CourseDataStore
import app.offline.ObserveDownloadedCoursesUseCase
import app.offline.ObserveDownloadedPlaylistsUseCase
import filemanager.FileManager
import kotlinx.datetime.Clock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.cache.files.RemoveDownloadedTracksCacheImpl
import org.quasania.android.cache.workmanager.course.RemoveDownloadedTrackWorker
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStubProcess
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.URI
import java.util.UUID
import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext

/** The offline content as the app joins it (downloadsModule): a pack's downloaded tracks go with the pack. */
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
    fun aRemovedPacksDownloadedTrackIsDeletedByItsWorker() {
        val backend = BackendStubProcess(folder.root.resolve("backend-state.json")).start()
        stub = backend
        AppHost.start()
        val koin = GlobalContext.get()
        // MainActivity's download dependencies come from the app's start.
        assertNotNull(koin.get<ObserveDownloadStateUseCase>())
        assertNotNull(koin.get<ObserveDownloadedPlaylistsUseCase>())
        assertEquals(false, koin.get<ObserveDownloadedCoursesUseCase>().createFlowable(null).blockingFirst())

        // A course's track fetched from the backend's media into the downloads folder, and its record.
        val track = ItemSummaryEntity("course-first-breath", URI("${backend.baseUrl}/media/quiet.wav"), null, null, null)
        val local = koin.get<FileManager>().download(track.remoteTrackUri, track.getLocalFileName()).blockingGet()
        assertEquals(844L, File(local).length())
        val courses = koin.get<CourseDataStore>()
        courses.addDownloadFile(track.copy(localTrackUri = local, progress = 1f, downloadedAt = Clock.System.now())).blockingAwait()
        val packTracks = koin.get<RemoveDownloadedTracksCacheImpl>()
        packTracks.add("pack-getting-started", listOf(track.id)).blockingAwait()
        assertEquals(listOf(track.id), courses.getDownloadedFiles().blockingGet().map { it.id })

        // The pack's removal work, as its scheduler asks for it (WorkManager runs no work under Robolectric).
        val workManager = WorkManagerImpl.getInstance(koin.get())
        val params = WorkerParameters(
            UUID.randomUUID(), workDataOf("container_id" to "pack-getting-started"), listOf("RemoveDownloadedTrack"),
            WorkerParameters.RuntimeExtras(), 0, 0, Executor { it.run() }, EmptyCoroutineContext,
            workManager.workTaskExecutor, workManager.configuration.workerFactory,
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() }
        )
        assertEquals(ListenableWorker.Result.success(), RemoveDownloadedTrackWorker(koin.get(), params).createWork().blockingGet())
        assertFalse(File(local).exists())
        assertEquals(emptyList<String>(), courses.getDownloadedFiles().blockingGet().map { it.id })
        assertEquals(emptyList<String>(), packTracks.observe("pack-getting-started").blockingFirst())
    }
}
