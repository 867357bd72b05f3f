package app.content

import app.playlist2.PlaylistData
import app.playlist2.RemoteSource
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.Optional2
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

/** The stored playlist of an id with its sessions, or Empty when there is none. */
class ContentByIdUseCase(
    private val remoteSource: RemoteSource,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<String, Optional2<PlaylistData>>(threadExecutor, postExecutionThread) {

    override fun createFlowable(params: String): Flowable<*> = buildObservable(params)

    fun buildObservable(params: String): Flowable<Optional2<PlaylistData>> = remoteSource.getPlaylist(params).toFlowable()
}
