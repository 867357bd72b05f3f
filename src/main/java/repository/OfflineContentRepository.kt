package repository

import app.course3.CourseDataModel
import app.util.optional.Optional
import course2.CourseModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import track.TrackFileModel

/**
 * The offline content: the downloaded files of the stored courses, kept in step with the course
 * store. Its implementation is app.downloads.OfflineContentManager.
 */
interface OfflineContentRepository {
    fun syncAllFiles(isForceSync: Boolean): Completable

    fun updateFileStatus(fileModel: TrackFileModel, isDownloadFinished: Boolean, isFinished: Boolean?): Completable

    fun deleteDownloadedFile(fileModel: TrackFileModel, isUpdated: Boolean): Completable

    fun getModels(): Single<List<CourseModel>>

    fun observeDownloadedTracks(): Single<Optional<CourseDataModel>>

    fun observeCacheChanges(): Completable
}
