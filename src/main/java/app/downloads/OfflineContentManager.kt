/*
 * Keeps offline copies of course tracks on top of the course data store. Syncing writes the stored
 * download list back and passes the matching courses to the track download scheduler. Downloads,
 * status updates and removals read the stored file records, change them, and write them back. A
 * finished download is saved, and the downloaded sessions count cache then goes up by one.
 * Removals cancel scheduled downloads first, then drop the record and the local files, but the
 * file of the course at the head of the queue is kept. Reflection lookups resolve each cached
 * reflection to a course, moment or partial course, based on its content type.
 */
package app.downloads

import app.functions4.CourseDataStore
import dailytrack.DailyTrackScheduler
import app.workers2.GarraFenTrackScheduler
import app.cache2.BackgroundAudioRepository
import app.cache2.CourseCacheSource
import app.cache2.ReflectionCacheRepository
import filemanager.FileManager
import app.screenshot.ScreenshotSaver
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import data.mapper.item.ItemDataMapper
import data.mapper.item.ItemSummaryMapper
import app.course3.CourseDataModel
import app.course3.ItemSummaryEntity
import app.util.optional.Empty
import app.util.optional.Success
import org.quasania.android.cache.files.IsThumbnailImagesDownloadFinishedImpl
import org.quasania.android.cache.files.OutOfSpaceAlertDialogCacheImpl
import org.quasania.android.cache.files.RemoveDownloadedTracksCacheImpl
import org.quasania.android.cache.reflection.playerstate.IsDefaultReflectionPlayedCacheImpl
import org.quasania.android.cache.smartdownload.DownloadedSessionsCountCacheImpl
import app.util.optional.Optional
import app.content2.ItemRepository
import partialcourse.PartialCourseDataStore
import app.playlist2.RemoteSource
import app.reflection2.DefaultReflectionIdInjectablePrimitive
import app.content6.ContentType as ReflectionFileType
import app.content6.ReflectionItemDataModel
import repository.OfflineContentRepository
import app.cache.trackdownload.RemoveDownloadedTracksScheduler
import app.cache.trackdownload.TrackDownloadScheduler
import app.cache.trackdownload.UpdateThumbnailsScheduler
import app.course7.CourseRepository
import track.TrackFileModel
import course2.CourseModel
import kotlinx.datetime.Clock
import lesson.DownloadedLesson

class OfflineContentManager(
    private val courseService: CourseRepository,
    val courseDataStore: CourseDataStore,
    private val backgroundAudioDataStore: BackgroundAudioRepository,
    private val reflectionDataStore: ReflectionCacheRepository,
    private val partialCourseDataStore: PartialCourseDataStore,
    private val momentDataStore: CourseCacheSource,
    private val packDataStore: ItemRepository,
    val playlistDataStore: RemoteSource,
    private val outOfSpaceAlertDialogCache: OutOfSpaceAlertDialogCacheImpl,
    private val isThumbnailImagesDownloadFinishedCache: IsThumbnailImagesDownloadFinishedImpl,
    private val removeDownloadedTracksCache: RemoveDownloadedTracksCacheImpl,
    val downloadedSessionCountCache: DownloadedSessionsCountCacheImpl,
    val dataMapper: ItemDataMapper,
    private val courseFileDataMapper: ItemSummaryMapper,
    private val downloadScheduler: TrackDownloadScheduler,
    private val fileManager: FileManager,
    private val removeDownloadedTrackScheduler: RemoveDownloadedTracksScheduler,
    private val dailyTrackScheduler: DailyTrackScheduler,
    private val garraFenTrackScheduler: GarraFenTrackScheduler,
    private val isDefaultReflectionPlayedCache: IsDefaultReflectionPlayedCacheImpl,
    private val defaultReflectionId: DefaultReflectionIdInjectablePrimitive,
    private val imageDownloader: ScreenshotSaver,
    private val updateTracksScheduler: UpdateThumbnailsScheduler,
) : OfflineContentRepository {
    /**
     * Takes one snapshot of the stored downloaded files and runs the scheduling for them again;
     * isForceSync is passed straight to the scheduler.
     */
    override fun syncAllFiles(isForceSync: Boolean): Completable {
        return courseDataStore.getDownloadedFiles().flatMapCompletable { fileModels ->
            downloadFilesRecursively(fileModels, isForceSync)
        }
    }

    // Out-of-space errors show the alert instead of failing the stream
    private fun handleOutOfSpaceError(it: Throwable): Completable {
        // The message is lowercased first, so both "ENOSPC" and "enospc" match. A null message
        // becomes empty, never matches, and the original error is emitted again. On a match, the
        // stream completes once true is stored in the alert cache.
        return if (it.message?.lowercase()
                .orEmpty().contains("enospc")
        ) outOfSpaceAlertDialogCache.add(true)
        else Completable.error(it)
    }

    private fun downloadFilesRecursively(
        fileModels: List<ItemSummaryEntity>,
        isForceSync: Boolean,
        failedUrls: List<Any> = emptyList(),
        depth: Int = 0
    ): Completable {
        // concat runs the steps in order, so the courses are looked up only after addDownloadFiles
        // completes; if that write fails, nothing is scheduled.
        return Completable.concat(listOf(courseDataStore.addDownloadFiles(fileModels),
            courseDataStore.getCoursesByIds(fileModels.map { it.id }).flatMapCompletable { courses ->
                Completable.fromAction {
                    // The ids and the count are both taken from the same course list as the
                    // ArrayList copy, so the scheduler always gets matching lengths; for three
                    // courses that is the three courses, their three ids and 3.
                    downloadScheduler.scheduleTrackDownloads(ArrayList(courses), isForceSync, courses.map { it.id }, courses.size)
                }
            }))
    }

    // Resolves the chunks one after another, keeping the last file found
    private fun loadFromListAt(
        chunks: ArrayList<List<ReflectionItemDataModel>>,
        index: Int,
        found: CourseDataModel?
    ): Single<Optional<CourseDataModel>> {
        // The recursion ends past the last chunk. The result is Empty only when no chunk resolved
        // any file.
        if (index >= chunks.size) {
            return Single.just<Optional<CourseDataModel>>(if (found != null) Success(found) else Empty)
        }
        // flatMapSingle merges results as they complete, so "last" means the last successful
        // result to arrive, not the last item in the chunk. With chunk [A, B], where B resolves
        // Empty, A is carried forward; a later chunk with nothing found keeps A.
        return Observable.fromIterable(chunks[index])
            .flatMapSingle { resolveFile(it) }
            .toList()
            .map { results -> results.mapNotNull { (it as? Success<CourseDataModel>)?.value } }
            .flatMap { courses -> loadFromListAt(chunks, index + 1, courses.lastOrNull() ?: found) }
    }

    private fun downloadTracks(
        fileModels: List<ItemSummaryEntity>
    ): Completable {
        downloadScheduler.cancelTracks(fileModels.map { it.id })

        return Completable.concat(fileModels.map { downloadFileAndSave(it) })
    }

    private fun downloadFile(fileModel: ItemSummaryEntity): Completable {
        // The !! requires a second local file name whenever a second remote track URI is set.
        val thumbnail = fileModel.remoteTrackUriTwo
        // The path emitted by the file manager becomes localTrackUri of the copy.
        return fileManager.download(fileModel.remoteTrackUri, fileModel.getLocalFileName())
            .let { dataItem ->
                if (thumbnail != null) {
                    // When a second track exists, both downloads must succeed; the stored file gets
                    // both local paths.
                    dataItem.zipWith(fileManager.download(thumbnail, fileModel.getDailyTwoFileName()!!), BiFunction { path1, path2 ->
                        fileModel.copy(localTrackUri = path1, localTrackUriTwo = path2)
                    })
                } else {
                    dataItem.map { fileModel.copy(localTrackUri = it) }
                }
            }.flatMapCompletable { downloaded ->
                // The entity is saved only after its download (and thumbnail, if any) finishes, so
                // a failed download leaves the stored record as it was; saved finished (progress 1,
                // as updateFileStatus stores a finished download), it leaves the download queue.
                courseDataStore.updateDownloadFile(downloaded.copy(downloadedAt = Clock.System.now(), progress = 1f))
            }
    }

    private fun downloadFileAndSave(fileModel: ItemSummaryEntity): Completable {
        // Each finished download adds one to the downloaded sessions count (PlaylistMapper's kind 1).
        return downloadFile(fileModel).andThen(Completable.defer {
            // defer makes the count read happen only after the download completes. first(Empty)
            // yields the current count, or Empty when the cache completes without a value, so the
            // first download stores 1 and a count of 4 becomes 5.
            downloadedSessionCountCache.observe().first(Empty).flatMapCompletable {
                downloadedSessionCountCache.add((it.getOrNull() ?: 0) + 1)
            }
        })
    }

    /**
     * The cancellation runs as soon as this is called, before anyone subscribes; the record and
     * files are removed only on subscription.
     */
    fun removeDownloadedFile(dataID: String): Completable {
        downloadScheduler.cancelTracks(listOf(dataID))
        return getFile(dataID).flatMapCompletable {
            removeDownloadedFileFor(it)
        }
    }

    private fun removeDownloadedFileFor(fileModel: Optional<ItemSummaryEntity>): Completable {
        // An id with no stored file completes without any change.
        return if (fileModel is Success<ItemSummaryEntity>) removeTrackFiles(fileModel.value) else Completable.complete()
    }

    override fun updateFileStatus(
        fileModel: TrackFileModel,
        isDownloadFinished: Boolean,
        isFinished: Boolean?
    ): Completable {
        // An id with no stored record completes and writes nothing.
        return getFile(fileModel.id).flatMapCompletable {
            when (it) {
                is Success<ItemSummaryEntity> -> {
                    // downloadedAt changes only when isFinished is exactly true; null and false
                    // keep the old time. progress is only ever raised to 1 and never set to a
                    // partial value, so for example isDownloadFinished=false leaves 0.4 as 0.4.
                    val updatedFileDataModel = it.value.copy(
                        downloadedAt = if (isFinished == true) Clock.System.now() else it.value.downloadedAt,
                        progress = if (isDownloadFinished) 1f else it.value.progress,
                    )
                    courseDataStore.updateDownloadFiles(listOf(updatedFileDataModel))
                }
                else -> Completable.complete()
            }
        }
    }

    override fun deleteDownloadedFile(
        fileModel: TrackFileModel, isUpdated: Boolean
    ): Completable {
        // The out-of-space handling covers errors from both the lookup and the removal; any other
        // error still fails the stream, and then no sync follows.
        return getFile(fileModel.id)
            .flatMapCompletable { removeDownloadedFileFor(it) }
            .onErrorResumeNext { handleOutOfSpaceError(it) }
            .andThen(Completable.defer { if (isUpdated) observeCacheChanges() else Completable.complete() })
    }

    /**
     * The record is removed first. Each delete is deferred so that it runs only after the previous
     * step succeeds, which means a failed record removal leaves both local files in place.
     */
    private fun removeTrack(fileModel: ItemSummaryEntity): Completable {
        return courseDataStore.removeFilesByIds(listOf(fileModel.id))
            .andThen(Completable.defer { fileManager.delete(fileModel.getLocalFileName()) })
            .andThen(Completable.defer { fileManager.delete(fileModel.getDailyTwoFileName()) })
    }

    private fun removeTracksInBatches(fileModels: List<CourseDataModel>, path: Int): Completable {
        return Completable.concat((1..path).toList().map {
            getFiles(fileModels.map { section -> section.id })
                .flatMapCompletable { files -> Completable.concat(files.map { removeTrackFiles(it) }) }
        })
    }

    // Keeps the file that is currently in use: the one of the course at the head of the queue
    private fun removeTrackFiles(fileModel: ItemSummaryEntity): Completable {
        // Only the first queued course is spared. A file that matches a later course in the queue
        // is removed, and with an empty queue every file is removed.
        return courseDataStore.getCoursesInQueue().flatMapCompletable {
            if (it.firstOrNull()?.id == fileModel.id) Completable.complete() else removeTrack(fileModel)
        }
    }

    /**
     * Each branch takes the first emission of its source, or Empty when that source completes
     * without emitting.
     */
    private fun resolveFile(fileModel: ReflectionItemDataModel): Single<Optional<CourseDataModel>> {
        return when (fileModel.type) {
            ReflectionFileType.Course -> {
                // A course lookup that emits an empty list is mapped to Empty rather than failing.
                courseDataStore.observeCourseById(fileModel.id)
                    .map<Optional<CourseDataModel>> { courses -> courses.firstOrNull()?.let { Success(it) } ?: Empty }
                    .first(Empty)
            }
            ReflectionFileType.Moment -> {
                @Suppress("UNCHECKED_CAST")
                momentDataStore.observeMoment(fileModel.id).map { it as Optional<CourseDataModel> }.first(Empty)
            }
            ReflectionFileType.Clip -> {
                partialCourseDataStore.observePartialCourse(fileModel.id).first(Empty)
                    .map<Optional<CourseDataModel>> { it }
            }
        }
    }

    override fun getModels(): Single<List<CourseModel>> {
        // Only the first snapshot of courses is mapped to models; a source that completes without
        // emitting gives an empty list.
        return courseDataStore.observeCourses().map { courses -> courses.map(dataMapper::toModel) }.first(emptyList())
    }

    override fun observeDownloadedTracks(): Single<Optional<CourseDataModel>> {
        // All cached reflections form a single chunk, so loadFromListAt runs through them once.
        // firstOrError fails the Single if the cache completes without emitting.
        return reflectionDataStore.getCachedReflections().firstOrError().flatMap { reflections ->
            loadFromListAt(arrayListOf(reflections), 0, null)
        }
    }

    override fun observeCacheChanges(): Completable {
        // The count value itself is ignored; the first emission only triggers the sync, and a
        // source that completes without a value makes this fail.
        return downloadedSessionCountCache.observe().firstOrError().flatMapCompletable { _ ->
            syncAllFiles(false)
        }
    }

    // The stored file of a course, or Empty when none is stored
    private fun getFile(id: String): Single<Optional<ItemSummaryEntity>> =
        courseDataStore.getDownloadedFiles().map { files -> files.firstOrNull { it.id == id }?.let { Success(it) } ?: Empty }

    private fun getFiles(ids: List<String>): Single<List<ItemSummaryEntity>> =
        courseDataStore.getDownloadedFiles().map { files -> files.filter { it.id in ids } }

    /**
     * Downloads the track of the lesson's course (DownloadTrackWorker's job) and stores its file; a
     * course that isn't stored has nothing to download.
     */
    fun downloadTrack(lesson: DownloadedLesson): Single<Boolean> =
        courseDataStore.getCoursesByIds(listOf(lesson.caseId)).flatMap { courses ->
            val course = courses.firstOrNull()
            // The stored course is mapped to its file entity and downloaded. The result is true
            // only after both the download and the count update complete; when no course is
            // stored, the result is false. Download errors fail the Single.
            if (course != null) downloadFileAndSave(courseFileDataMapper.toModel(course)).toSingleDefault(true) else Single.just(false)
        }

    // The ids of the tracks downloaded for a container (a pack or playlist)
    fun observeDownloadedTracks(containerId: String): Single<List<String>> =
        removeDownloadedTracksCache.observe(containerId).first(emptyList())

    /**
     * The map calls removeDownloadedFile for every id right away, so every cancellation happens
     * before any removal. The removals then run one at a time and stop at the first failure.
     */
    fun removeDownloadedTracks(ids: List<String>): Completable =
        Completable.concat(ids.map { removeDownloadedFile(it) })

    // The container's record goes once its tracks are removed
    fun onDeleteContent(containerId: String): Completable = removeDownloadedTracksCache.remove(containerId)
}
