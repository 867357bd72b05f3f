/*
 * Loads a reflection playlist once, starting from an optional session id, next to a one-shot read
 * of the default reflection screen state, and maps the combined result through a step that is
 * given this use case and the request params. The constructor takes content, row and playback
 * state mappers and a network manager beside the two use cases, while the executor and scheduler
 * go to UseCase.
 */
package app.reflection.playlist

import app.dorlenix.LambdaDispatcher
import app.mapping6.ContentViewMapper
import app.mapping6.PlayableViewItemMapper
import app.mapping6.PlaybackStateMapper
import app.reflection2.ReflectionsLoadUseCase
import app.reflection2.StartSessionParams
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import fitness.settings.RxConsumer
import io.reactivex.rxjava3.core.Single
import app.network.NetworkManager
import app.threading.ThreadExecutor
import app.home.state.IndexedLambda

class ReflectionPlaylistUseCase(
    private val buildGarraFenReflectionPlaylistUseCase: ReflectionsLoadUseCase,
    private val getDefaultReflectionUseCase: ReflectionScreenStateUseCase,
    private val playableContentDomainMapper: ContentViewMapper,
    private val sessionRowDomainMapper: PlayableViewItemMapper,
    private val trackPlaybackStateSessionDomainMapper: PlaybackStateMapper,
    private val networkManager: NetworkManager,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<ReflectionPlaylistParams, Any>(
    threadExecutor,
    postExecutionThread,
    5
) {

    /**
     * Only startSessionId reaches the playlist load; the whole params object, including
     * fallbackPlaylist and source, goes to the mapping step.
     */
    override fun createSingle(params: ReflectionPlaylistParams): Single<Any> {
        // Zips the playlist with the default reflection state, then maps the pair
        return Single.q(
            buildGarraFenReflectionPlaylistUseCase
                .buildSingle(StartSessionParams(params.startSessionId))
                .t(),
            getDefaultReflectionUseCase.buildSingle(null).t(),
            IndexedLambda(7)
        )
            .map(
                RxConsumer(
                    LambdaDispatcher(
                        27,
                        this,
                        params
                    ), 5
                )
            )
    }
}
