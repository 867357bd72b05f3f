/*
 * Tests the offline download and removal flow with the started app's Koin collaborators and media
 * served by BackendStub. One test downloads a file through FileManager, records it in
 * CourseDataStore and links it to a pack in RemoveDownloadedTracksCacheImpl, then lets the
 * scheduled removal work clear the file, the record and the pack's list. The other runs
 * DownloadTrackWorker directly with hand-built WorkerParameters, first for a course the store
 * lacks and then after storing it with a track URI. The record, the pack link and the file on disk
 * are separate state, and the assertions check each one.
 */
package app.downloads

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.workDataOf
import app.cache.trackdownload.RemoveDownloadedTracksScheduler
import app.course.download.ObserveDownloadStateUseCase
import app.course3.ItemSummaryEntity
import app.functions4.CourseDataStore
import app.offline.ObserveDownloadedCoursesUseCase
import app.offline.ObserveDownloadedPlaylistsUseCase
import filemanager.FileManager
import kotlinx.datetime.Clock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.quasania.android.cache.files.RemoveDownloadedTracksCacheImpl
import org.quasania.android.cache.workmanager.course.DownloadTrackWorker
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.finishedWork
import org.quasania.android.host.testCourse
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
    val backend = BackendStub()

    @Test
    fun aRemovedPacksDownloadedTrackIsDeletedByItsWorker() {
        val stub = backend.start()
        AppHost.start()
        val koin = GlobalContext.get()
        // MainActivity's download dependencies come from the app's start.
        assertNotNull(koin.get<ObserveDownloadStateUseCase>())
        assertNotNull(koin.get<ObserveDownloadedPlaylistsUseCase>())
        // With nothing downloaded yet, the downloaded-courses use case emits false first.
        assertEquals(false, koin.get<ObserveDownloadedCoursesUseCase>().createFlowable(null).blockingFirst())

        // A course's track fetched from the backend's media into the downloads folder, and its record.
        val track = ItemSummaryEntity("course-first-breath", URI("${stub.baseUrl}/media/quiet.wav"), null, null, null)
        // FileManager fetches the remote URI into a file named by getLocalFileName and returns its
        // local path; 844 is the byte length the test expects for the served quiet.wav.
        val local = koin.get<FileManager>().download(track.remoteTrackUri, track.getLocalFileName()).blockingGet()
        assertEquals(844L, File(local).length())
        val courses = koin.get<CourseDataStore>()
        // The record keeps the local path, full progress (1f) and the download time.
        courses.addDownloadFile(track.copy(localTrackUri = local, progress = 1f, downloadedAt = Clock.System.now())).blockingAwait()
        val packTracks = koin.get<RemoveDownloadedTracksCacheImpl>()
        // This link ties the track to the pack whose removal is scheduled below.
        packTracks.add("pack-getting-started", listOf(track.id)).blockingAwait()
        assertEquals(listOf(track.id), courses.getDownloadedFiles().blockingGet().map { it.id })

        // The pack's removal work, as its scheduler enqueues it, run by WorkManager.
        koin.get<RemoveDownloadedTracksScheduler>().scheduleRemoveDownloadedTracks("pack-getting-started")
        assertEquals(WorkInfo.State.SUCCEEDED, finishedWork("RemoveDownloadedTrack:pack-getting-started}").state)
        // After the work has succeeded, the file, the download record and the pack's track list
        // are all gone.
        assertFalse(File(local).exists())
        assertEquals(emptyList<String>(), courses.getDownloadedFiles().blockingGet().map { it.id })
        assertEquals(emptyList<String>(), packTracks.observe("pack-getting-started").blockingFirst())
    }

    @Test
    fun aStoredCoursesTrackIsDownloadedByItsWorkerAndAnUnknownCourseDownloadsNothing() {
        val stub = backend.start()
        AppHost.start()
        val koin = GlobalContext.get()
        val courses = koin.get<CourseDataStore>()
        // The worker's input is JSON under downloaded_lesson naming the course by caseId c1.
        val lesson = workDataOf("downloaded_lesson" to "{\"caseId\":\"c1\"}")

        // The worker's lesson names a course that the store doesn't hold yet: nothing to download.
        assertEquals(ListenableWorker.Result.success(), DownloadTrackWorker(koin.get(), params(lesson, "DownloadTrack")).createWork().blockingGet())
        // The worker succeeds for an unknown course but stores no download record.
        assertEquals(emptyList<ItemSummaryEntity>(), courses.getDownloadedFiles().blockingGet())

        // Storing a course list with c1 and a served track URI gives the worker something to
        // fetch; blockingFirst waits for the store's first emission.
        courses.observeCourseList(listOf(testCourse("c1").copy(trackUri = "${stub.baseUrl}/media/quiet.wav"))).blockingFirst()
        // The same input now downloads the track and records it under c1.
        assertEquals(ListenableWorker.Result.success(), DownloadTrackWorker(koin.get(), params(lesson, "DownloadTrack")).createWork().blockingGet())
        val file = courses.getDownloadedFiles().blockingGet().single()
        assertEquals("c1", file.id)
        assertEquals(844L, File(file.localTrackUri!!).length())
    }

    // The parameters WorkManager hands a worker.
    private fun params(data: Data, tag: String): WorkerParameters {
        // The Context from Koin gets the WorkManager instance whose task executor and worker
        // factory the parameters reuse.
        val workManager = WorkManagerImpl.getInstance(GlobalContext.get().get())
        // Run attempt 0, generation 0 and an executor that runs each task on the calling thread;
        // the progress and foreground updaters return futures that nothing completes.
        return WorkerParameters(
            UUID.randomUUID(), data, listOf(tag), WorkerParameters.RuntimeExtras(), 0, 0, Executor { it.run() },
            EmptyCoroutineContext, workManager.workTaskExecutor, workManager.configuration.workerFactory,
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() }
        )
    }
}
