/*
 * Adds a session to some of the user's playlists and removes it from others, then emits the
 * rewritten playlists. It loads all playlists once and builds one add or remove Single per
 * matching playlist from that snapshot. It chains them so each result is appended to the list.
 * Extension helpers map bookmarked items and content items into playlist sessions and models.
 */
package app.profile4

import app.bookmark2.BookmarkedItem
import app.bookmark2.ClipWithCourse
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import contentinfo.ContentItem
import contentinfo.ContentKind
import contentinfo.PlaylistModel
import contentinfo.PlaylistSession
import io.reactivex.rxjava3.core.Single as v_2

class SessionPlaylistUpdateUseCase(
    private val addSessionToPlaylistUseCase: UpdatePlaylistUseCase,
    private val removeSessionsFromPlaylistUseCase: RemoveSessionsFromPlaylistUseCase,
    private val getUserPlaylistsUseCase: ObservePlaylistsSnapshotUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<SessionPlaylistParams, List<PlaylistModel>>(threadExecutor, postExecutionThread, 5) {

    override fun buildUseCaseSingle(params: SessionPlaylistParams): v_2<List<PlaylistModel>> =
        when {
            // With nothing to add or remove, it emits an empty list without loading any playlists.
            params.addToPlaylistIds.isEmpty() && params.removeFromPlaylistIds.isEmpty() -> v_2.just(emptyList())
            else ->
                getUserPlaylistsUseCase.buildObservable(null)
                    .t()
                    .flatMap { playlists ->
                        val sessionsAdded = playlists
                            .filter { it.id in params.addToPlaylistIds }
                            .map { playlist ->
                                val session = PlaylistSession(params.sessionId, params.sessionId, params.sessionType)
                                // The session is appended to a copy of the existing list, or to a
                                // new list when sessions is null. Nothing checks whether an entry
                                // is already there, so repeating an add duplicates it.
                                val sessions = (playlist.sessions?.toMutableList() ?: mutableListOf()).apply { add(session) }
                                addSessionToPlaylistUseCase.buildUseCaseSingle(playlist.toPlaylistSession(ArrayList(sessions)))
                            }

                        // Removals are built from the same snapshot as the adds and placed after
                        // them. A playlist id in both lists therefore yields two updates, and the
                        // removal sends the original sessions minus this one. Ids that match no
                        // playlist are skipped.
                        val sessionsRemoved = playlists
                            .filter { it.id in params.removeFromPlaylistIds }
                            .map { playlist ->
                                removeSessionsFromPlaylistUseCase.buildUseCaseSingle(
                                    playlist.toPlaylistSession(
                                        ArrayList(
                                            playlist.sessions?.filter { it.itemId != params.sessionId } ?: mutableListOf()
                                        )
                                    )
                                )
                            }

                        // Runs the updates one after another and collects the updated playlists
                        (sessionsAdded + sessionsRemoved).fold(v_2.just(emptyList<PlaylistModel>())) { updated, update ->
                            updated.flatMap { done -> update.flatMap { playlist -> v_2.just(done + playlist) } }
                        }
                    }
        }

    companion object {
        fun BookmarkedItem.toSessionInfo(
            type: String
        ) =
            PlaylistSession(
                this.itemId,
                type,
                when {
                    // The checks run in order, so a ClipWithCourse is a Clip even when its content
                    // is daily, and daily wins over moment.
                    this is ClipWithCourse -> ContentKind.Clip
                    this.content.dailyInfo.isDaily -> ContentKind.Daily
                    this.content.isMoment -> ContentKind.Moment
                    else -> ContentKind.Course
                },
            )

        /**
         * Copies the item's fields into a PlaylistModel with the given sessions and turns a null
         * clientId into an empty string. Both update paths above send their playlists through it.
         */
        fun ContentItem.toPlaylistSession(sessions: ArrayList<PlaylistSession>) = PlaylistModel(
            id = id,
            clientId = clientId.orEmpty(),
            title = title,
            description = description,
            imageUri = imageUri,
            sessions = sessions,
            type = type,
            available = o00.l.a_2.m(),
            newUntil = newUntil,
            createdAt = createdAt
        )
    }
}
