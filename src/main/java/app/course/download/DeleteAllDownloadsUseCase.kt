/*
 * Wraps the repository's delete-all-downloads call as a use case that takes no parameters. The
 * thread executor and post-execution scheduler go to the base class.
 */
package app.course.download

import app.markers4.Marker
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class DeleteAllDownloadsUseCase @Inject constructor(
        val downloadedCoursesRepository: Marker,
        threadExecutor: ThreadExecutor,
        postExecutionThread: SchedulerProvider)
    : UseCase<Void?, Any>(threadExecutor, postExecutionThread) {
    override fun createCompletable(params: Void?): Completable {

        // The repository's Completable is returned as is, adding no scheduling or error handling.
        return downloadedCoursesRepository.deleteAllDownloads()

    }

}
