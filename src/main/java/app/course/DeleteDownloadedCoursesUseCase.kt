/*
 * Routes a delete request to one of three delete use cases, chosen by the ContentBase subtype
 * passed in: a pack id, a list of course ids or a playlist id. createCompletable returns the
 * chosen call's result directly, adding no work of its own.
 */
package app.course

import app.threading.ThreadExecutor
import app.offline.DeleteDownloadedCoursesByIdUseCase
import app.offline.DeletePackDownloadsUseCase
import app.offline.DeletePlaylistDownloadsUseCase
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

internal class DeleteDownloadedCoursesUseCase(
    private val deleteDownloadedCoursesByIdUseCase: DeleteDownloadedCoursesByIdUseCase,
    private val deleteDownloadedCoursesInPackUseCase: DeletePackDownloadsUseCase,
    private val deleteDownloadedCoursesInPlaylistUseCase: DeletePlaylistDownloadsUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Any, Any?>(threadExecutor, postExecutionThread) {
    /**
     * Any params that are not a ContentBase throw ClassCastException here. The when has no else
     * branch, so ContentBase must be sealed with exactly these subtypes, and adding a new subtype
     * stops compilation until it gets a branch.
     */
    override fun createCompletable(params: Any)= when(params as ContentBase){
        is PackDeleteTarget -> deleteDownloadedCoursesInPackUseCase.deletePackDownloads(params.id)
        is CoursesDeleteTarget -> deleteDownloadedCoursesByIdUseCase.deleteCourses(params.ids)
        is PlaylistDeleteTarget -> deleteDownloadedCoursesInPlaylistUseCase.deletePlaylistDownloads(params.id)
    }
}
