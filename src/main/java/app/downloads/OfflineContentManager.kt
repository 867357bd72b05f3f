package app.downloads

import app.functions4.CourseDataStore
import dailytrack.DailyTrackScheduler
import app.workers2.GarraFenTrackScheduler
import app.cache2.BackgroundAudioRepository
import app.cache2.CourseCacheSource
import app.cache2.ReflectionCacheRepository
import filemanager.FileManager
import app.screenshot.ScreenshotSaver
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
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
import org.quasania.android.domain.common.Optional
import app.content2.ItemRepository
import partialcourse.PartialCourseDataStore
import app.playlist2.RemoteSource
import app.reflection2.DefaultReflectionIdInjectablePrimitive
import reflectionfile.ReflectionFileType
import app.content6.ReflectionItemDataModel
import repository.OfflineContentRepository
import app.cache.trackdownload.RemoveDownloadedTracksScheduler
import app.cache.trackdownload.TrackDownloadScheduler
import app.cache.trackdownload.UpdateThumbnailsScheduler
import service.CourseRepository
import track.TrackFileModel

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
    private val downloadedSessionCountCache: DownloadedSessionsCountCacheImpl,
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
    override fun syncAllFiles(isForceSync: Boolean): Completable {
        downloadScheduler.workScheduler
        return courseDataStore.getAllFiles().flatMapCompletable { fileModels ->
            downloadFilesRecursively(fileModels, isForceSync)
        }
    }

    // Out-of-space errors show the alert instead of failing the stream
    private fun handleOutOfSpaceError(it: Throwable): Completable {
        // Matching is case-insensitive on the message text; a null message becomes an empty string
        // and so always rethrows.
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
        // Files are saved before the scheduler runs, so scheduled work sees the stored entities; a
        // save error means nothing is scheduled.
        return Completable.concat(listOf(courseDataStore.saveFiles(fileModels), Completable.fromAction {
            downloadScheduler.schedule(fileModels, isForceSync, failedUrls, depth)
        }))
    }

    // Resolves the chunks one after another, keeping the last file found
    private fun loadFromListAt(
        chunks: ArrayList<List<ReflectionItemDataModel>>,
        index: Int,
        found: CourseDataModel?
    ): Single<Optional<CourseDataModel>> {
        // Recursion ends here: with no chunks left, the last course found so far is returned, or
        // Empty when no chunk resolved anything.
        if (index >= chunks.size) {
            return Single.just<Optional<CourseDataModel>>(if (found != null) Success(found) else Empty)
        }
        return Observable.fromIterable(chunks[index])
            .flatMapSingle { resolveFile(it) }
            .toList()
            .map { results -> results.mapNotNull { (it as? Success<CourseDataModel>)?.value } }
            .flatMap { courses -> loadFromListAt(chunks, index + 1, courses.lastOrNull() ?: found) }
    }

    private fun downloadTracks(
        fileModels: List<ItemSummaryEntity>
    ): Completable {
        // Scheduled downloads for these ids are cancelled first so the scheduler doesn't fetch the
        // same files again while they download here.
        downloadScheduler.cancel(fileModels.map { it.id })

        // Files download one at a time; the first failure stops the rest.
        return Completable.concat(fileModels.map { downloadFileAndSave(it) })
    }

    private fun downloadFile(fileModel: ItemSummaryEntity): Completable {
        val thumbnail = fileModel.thumbnail
        return fileManager.download(fileModel.filePath())
            .let { dataItem ->
                if (thumbnail != null) {
                    // When a thumbnail exists, both downloads must succeed; the zip keeps only the
                    // main file's result and ignores the thumbnail's.
                    dataItem.zipWith(fileManager.download(fileModel.thumbnailPath()), BiFunction { path1, _ ->
                        path1
                    })
                } else {
                    dataItem
                }
            }.flatMapCompletable {
                // The entity is saved only after its download (and thumbnail, if any) finishes, so
                // a failed download leaves the stored record as it was.
                courseDataStore.saveFiles(listOf(fileModel))
            }
    }

    private fun downloadFileAndSave(fileModel: ItemSummaryEntity): Completable {
        return downloadFile(fileModel).andThen(
            Completable.defer { courseDataStore.markDownloaded(fileModel.id) }
        )
    }

    fun removeDownloadedFile(dataID: String): Completable {
        // Cancelling happens right away at call time, before the returned Completable is
        // subscribed.
        downloadScheduler.cancel(listOf(dataID))
        return courseDataStore.getFile(dataID).flatMapCompletable {
            removeDownloadedFileFor(it)
        }
    }

    private fun removeDownloadedFileFor(fileModel: Optional<ItemSummaryEntity>): Completable {
        return if (fileModel is Success) removeTrackFiles(fileModel.value) else Completable.complete()
    }

    override fun updateFileStatus(
        fileModel: TrackFileModel,
        isDownloadFinished: Boolean,
        isFinished: Boolean?
    ): Completable {
        // first(Empty) turns an id with no stored record into a no-op instead of an error.
        return courseDataStore.observeFile(fileModel.id).first(Empty).flatMapCompletable {
            when (it) {
                is Success -> {
                    val updatedFileDataModel = it.value.copy(
                        isDownloaded = isFinished ?: it.value.isDownloaded,
                        isDownloading = isDownloadFinished,
                    )
                    courseDataStore.saveFiles(listOf(updatedFileDataModel))
                }
                else -> Completable.complete()
            }
        }
    }

    override fun deleteDownloadedFile(
        fileModel: TrackFileModel, isUpdated: Boolean
    ): Completable {
        return courseDataStore.getFile(fileModel.id)
            .flatMapCompletable { removeDownloadedFileFor(it) }
            .onErrorResumeNext { handleOutOfSpaceError(it) }
            .andThen(Completable.defer { if (isUpdated) observeCacheChanges() else Completable.complete() })
    }

    private fun removeTrack(fileModel: ItemSummaryEntity): Completable {
        // The record is removed before the files, so if a file delete fails the record is already
        // gone.
        return courseDataStore.removeFile(fileModel.id)
            .andThen(Completable.defer { fileManager.delete(fileModel.filePath()) })
            .andThen(Completable.defer { fileManager.delete(fileModel.thumbnailPath()) })
    }

    private fun removeTracksInBatches(fileModels: List<CourseDataModel>, path: Int): Completable {
        // The same lookup-and-remove pass runs path times in sequence; a path of zero or less
        // gives an empty range and completes at once.
        return Completable.concat((1..path).toList().map {
            courseDataStore.getFiles(fileModels.map { section -> section.id })
                .flatMapCompletable { files -> Completable.concat(files.map { removeTrackFiles(it) }) }
        })
    }

    // Keeps the file that is currently in use
    private fun removeTrackFiles(fileModel: ItemSummaryEntity): Completable {
        // With no current file, every requested file is removed.
        return courseDataStore.observeCurrentFile().first(Empty).flatMapCompletable {
            when (it) {
                is Success -> if (it.value.id == fileModel.id) Completable.complete() else removeTrack(fileModel)
                else -> removeTrack(fileModel)
            }
        }
    }

    private fun resolveFile(fileModel: ReflectionItemDataModel): Single<Optional<CourseDataModel>> {
        return when (fileModel.type) {
            ReflectionFileType.COURSE -> {
                courseDataStore.observeFile(fileModel.id).first(Empty)
            }
            ReflectionFileType.MOMENT -> {
                momentDataStore.observeMoment(fileModel.id).first(Empty)
            }
            ReflectionFileType.PARTIAL_COURSE -> {
                // The widening map is needed so the branch has the same Single type as the others.
                partialCourseDataStore.observePartialCourse(fileModel.id).first(Empty)
                    .map<Optional<CourseDataModel>> { it }
            }
        }
    }

    override fun getModels(): Single<List<CourseDataModel>> {
        // Only the first emission is used; a stream that completes without emitting yields an
        // empty list.
        return courseDataStore.observeFiles().map(dataMapper::mapToModels).first(emptyList())
    }

    override fun observeDownloadedTracks(): Single<Optional<CourseDataModel>> {
        // All reflections go in as a single chunk, so loadFromListAt makes one pass and returns
        // the last course that resolves.
        return reflectionDataStore.observeReflections().firstOrError().flatMap { reflections ->
            loadFromListAt(arrayListOf(reflections), 0, null)
        }
    }

    override fun observeCacheChanges(): Completable {
        // Only the first count value is read and its value is ignored; any emission triggers a
        // non-forced sync.
        return downloadedSessionCountCache.observe().firstOrError().flatMapCompletable { _ ->
            syncAllFiles(false)
        }
    }
}
