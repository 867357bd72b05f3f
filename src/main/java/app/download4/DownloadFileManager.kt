/*
 * Builds RxJava work for files in the configured download directory. deleteFiles wraps each of an
 * item's local files in a Completable deferred through TaskSupplier case 23. isFileDownloaded
 * defers its check through DeferredSource case 1, so those suppliers are only called on
 * subscription.
 */
package app.download4

import app.course3.ItemSummaryEntity
import java.io.File
import sources.DeferredSource
import storage.DownloadDirectoryPath
import tasks.TaskSupplier

public class DownloadFileManager(
    @JvmField val downloadDirectoryPath: DownloadDirectoryPath,
) {
    public fun deleteFiles(fileDataModel: ItemSummaryEntity): io.reactivex.rxjava3.core.Completable {
        val fileName = fileDataModel.getDailyTwoFileName()
        val directoryPath = downloadDirectoryPath
        // When a second file name exists, both deferred Completables are merged. The result
        // completes only after both complete, and an error in either fails it.
        if (fileName != null) {
            val file = File(directoryPath.path, fileDataModel.getLocalFileName())
            val deleteFile = io.reactivex.rxjava3.core.Completable.defer(TaskSupplier(23, file))
            val dailyTwoFile = File(directoryPath.path, fileDataModel.getDailyTwoFileName()!!)
            val deleteDailyTwoFile = io.reactivex.rxjava3.core.Completable.defer(TaskSupplier(23, dailyTwoFile))
            return io.reactivex.rxjava3.core.Completable.merge(listOf(deleteFile, deleteDailyTwoFile))
        } else {
            val file = File(directoryPath.path, fileDataModel.getLocalFileName())
            return io.reactivex.rxjava3.core.Completable.defer(TaskSupplier(23, file))
        }
    }

    /**
     * A null path returns false at once and never builds the deferred source.
     */
    public fun isFileDownloaded(path: String?): io.reactivex.rxjava3.core.Single<Boolean> {
        if (path == null) {
            return io.reactivex.rxjava3.core.Single.just(false)
        }
        return io.reactivex.rxjava3.core.Single.defer(DeferredSource(1, this, path))
    }
}
