/*
 * Removes one downloaded course, given its id, by delegating to the offline content manager and
 * returning that Completable as is. The executor and scheduler are passed on to
 * CompletableUseCase.
 */
package app.offline

import app.downloads.OfflineContentManager
import app.downloads.OfflineContentManager as OfflineContentManagerImpl
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.usecase.CompletableUseCase

class DeleteCourseDownloadsUseCase(
    val downloadedCoursesRepository: OfflineContentManager,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : CompletableUseCase<String>(threadExecutor, postExecutionThread) {

    override fun buildCompletable(params: String): io.reactivex.rxjava3.core.Completable {
        // OfflineContentManagerImpl is an import alias of the field's own type, so this cast does
        // not narrow it and cannot fail on the non-null field.
        return (downloadedCoursesRepository as OfflineContentManagerImpl).removeDownloadedFile(params)
    }
}
