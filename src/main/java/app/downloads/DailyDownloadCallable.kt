/*
 * Builds a Completable that marks a downloadable, not yet downloaded course's file as kept
 * offline, inserts it into the repository and then downloads it. Otherwise it completes at once.
 * The constructor picks the path: type 0 does the work in call, and type 1 wraps a type 0 instance
 * in Completable.defer so the checks run only on subscription.
 */
package app.downloads

import course2.CourseModel
import content.FileDataModel
import files.FileKey
import io.reactivex.Completable
import io.reactivex.CompletableSource
import java.util.concurrent.Callable
import tasks.DownloadTask

class DailyDownloadCallable private constructor(
    @JvmField val type: Int,
    @JvmField val course: CourseModel,
    @JvmField val manager: OfflineContentManager,
    @JvmField val flag: Boolean,
) : Callable<Any?> {

    constructor(course: CourseModel, manager: OfflineContentManager, flag: Boolean) :
        this(0, course, manager, flag)

    constructor(manager: OfflineContentManager, course: CourseModel, flag: Boolean) :
        this(1, course, manager, flag)

    override fun call(): Any? {
        return when (type) {
            0 -> {
                val course = this.course
                if (!course.isDownloaded && course.isDownloadable) {
                    val file = FileDataModel.withKeepOffline(manager.courseFileMapper.map(course) as FileDataModel, true)
                    val fileKey = FileKey(file.id)
                    val insert = manager.repository.insertFile(file)
                    val download = DownloadTask(manager, fileKey, flag, 14)
                    // The download task is deferred, so it is built and run only after the insert
                    // completes.
                    insert.andThen(Completable.defer(download))
                } else {
                    Completable.complete()
                }
            }
            else -> {
                val download = DailyDownloadCallable(course, manager, flag)
                // Same course, manager and flag as this instance.
                Completable.defer { download.call() as CompletableSource }
            }
        }
    }
}
