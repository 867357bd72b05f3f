/*
 * Returns the Completable for one file from a stream value: type 0 downloads it when the input
 * Boolean is true, and other types delete it unless it belongs to the backup daily.
 */
package app.downloads

import course2.CourseModel
import content.FileDataModel
import io.reactivex.Completable
import optional.Option

class FileDownloadFunction(
    @JvmField val manager: OfflineContentManager,
    @JvmField val file: FileDataModel,
    @JvmField val type: Int,
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (type) {
            0 -> {
                val isDownloaded = input as Boolean
                if (isDownloaded) manager.fileDownloader.download(file) else Completable.complete()
            }
            else -> {
                val backupDailyOp = input as Option
                val backupDaily = backupDailyOp.orNull() as CourseModel?
                // The file of the backup daily is kept
                if (backupDaily == null) {
                    manager.deleteFile(file)
                } else if (backupDaily.id == file.id) {
                    Completable.complete()
                } else {
                    manager.deleteFile(file)
                }
            }
        }
    }
}
