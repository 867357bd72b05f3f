/*
 * Builds the detail view model for a playlist id as an RxJava Single. The saved-sessions id is
 * served from bookmarked sessions, and any other id first resolves its content type, which is then
 * passed on to a ConnectionCallable built with 9 and the id. Both branches then map through a
 * ConnectionCallable built with 8 and the full params. The result goes to k_2 with CallbackAdapter
 * kind 5, whose single-argument apply maps any Throwable to Empty.instance.
 */
package app.dispatch5

import app.bookmark2.GetBookmarkedSessions
import app.content.ContentTypeFromIdUseCase
import app.course.download.ConnectionCallable
import app.library2.FunctionWrapper
import app.mapping6.ContentViewMapper
import app.mapping6.ContentViewModelMapper
import app.mapping6.PlayableViewItemMapper
import app.mapping6.PlaybackStateMapper
import app.mapping6.SleepRepository
import app.meditation.usecase.LoadAllCoursesUseCase
import app.profile4.ObservePlaylistCoursesUseCase
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Single as v_2
import kotlin.collections.k0_2
import uw.k_2

class PlaylistContentUseCase(
    val getContentTypeFromIdUseCase: ContentTypeFromIdUseCase,
    val getPlaylistByIdUseCase: ObservePlaylistCoursesUseCase,
    val getPackByIdUseCase: LoadAllCoursesUseCase,
    val getBookmarkedSessionsUseCase: GetBookmarkedSessions,
    val playlistDomainMapper: SleepRepository,
    val packDomainMapper: ContentViewModelMapper,
    val playableContentDomainMapper: ContentViewMapper,
    val sessionRowDomainMapper: PlayableViewItemMapper,
    val trackPlaybackStateSessionDomainMapper: PlaybackStateMapper,
    val savedSessionsPlaylistId: ConnectivityRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<PlaylistParams, PlaylistDetailsViewModel?>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: PlaylistParams): v_2<PlaylistDetailsViewModel?> {
        val id = params.playlistId
        // The saved-sessions playlist is built from bookmarks; any other id is resolved by its content type
        val baseSingle = if (id == savedSessionsPlaylistId.getSavedSessionsPlaylistId()) {
            // The bookmark stream is mapped through a DefinitionLambda built with 2 before the
            // shared mapping step.
            getBookmarkedSessionsUseCase.getBookmarkedSessions().s(k0_2.a).map(FunctionWrapper(DefinitionLambda(this, 2), 10))
        } else {
            uw.e_2(
                getContentTypeFromIdUseCase.resolveContentType(id),
                FunctionWrapper(ConnectionCallable(9, this, id), 12),
                0
            )
        }
        // Runs for both branches and receives the whole params rather than only the id.
        val mapped = baseSingle.map(FunctionWrapper(ConnectionCallable(8, this, params), 11))
        return k_2(mapped, CallbackAdapter(5), null)
    }
}
