/*
 * Drives the sheet for putting one session into playlists: process folds selection events into
 * ViewLoadedState, and on a sync or bookmark event updatePlaylists compares the current selections
 * with the ids selected at load time through diffPlaylistIds. The null playlist id from
 * mySavedSessionsId stands for the bookmark, so moving it toggles the bookmark through
 * ToggleBookmark, while every added or removed id also goes to the playlist update use case. After
 * a sync finishes, the sheet is dismissed by pushing a DismissSessionAction. saveSessionToPlaylist
 * is a separate path that loads the content, adds it to the null playlist only, and emits a
 * PlaylistSelected action.
 */
package app.savedsessions

import app.bookmark2.ToggleBookmark
import app.course.GetCourseContentUseCase
import app.course.details.PlayerModeManager
import app.flow3.EventProcessor
import app.mapping6.ContentViewMapper
import app.resources2.ResourceReader
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Flowable
import app.course.tags.CourseTagsExecutor
import app.profile4.SessionPlaylistUpdateUseCase
import app.profile4.SessionPlaylistParams
import app.bookmark2.BookmarkModel
import app.bookmark2.BookmarkType
import app.bookmark2.ModelBookmarkParams
import app.course.ContentKind
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.android.main.savetoplaylist.PlaylistSessionType
import app.course.ContentParams

/**
 * mySavedSessionsId is only read for nullPlaylistId here, the id checked in updatePlaylists and
 * the single target in saveSessionToPlaylist.
 */
class SessionPlaylistPresenter(
    private val getContentAsPlayableModelByIdUseCase: GetCourseContentUseCase,
    private val updateSessionIntoPlaylists: SessionPlaylistUpdateUseCase,
    private val updateBookmarkedStatus: ToggleBookmark,
    private val getCourseTagsToMediaEventUseCase: CourseTagsExecutor,
    private val playableContentDomainMapper: ContentViewMapper,
    private val playlistSessionTypeMapper: PlaylistSessionTypeMapper,
    private val stringProvider: ResourceReader,
    private val playerModeManager: PlayerModeManager,
    private val analyticsManager: AnalyticsManager,
    private val mySavedSessionsId: SortRenderer,
) : EventProcessor<ViewLoadedState, PlaylistSelectionEvent>() {
    companion object {
        /**
         * Compares the ids of items now marked selected with selectedPlaylistIds captured when the
         * state was built. Example: originally [a, b], now selected [b, c] gives added [c] and
         * removed [a]. An id cannot land in both lists, since added requires absence from the
         * original ids and removed requires presence.
         */
        fun diffPlaylistIds(viewState: ViewLoadedState): Pair<List<String>, List<String>> {
            val newPlaylistIds = viewState.viewItem.items.filter {
                it.isSelected
            }.map { it.id }

            val preActionIds = viewState.selectedPlaylistIds

            val added = newPlaylistIds.filter {
                !preActionIds.contains(it)
            }
            val removed = preActionIds.filter {
                !newPlaylistIds.contains(it)
            }

            return Pair(added, removed)
        }
    }


    override fun process(
        state: ViewLoadedState,
        event: PlaylistSelectionEvent
    ): Flowable<ViewLoadedState> {
        // PlaylistSelected only flips isSelected on the item whose id matches, and no match leaves
        // the items as they were. Nothing is persisted until a sync or bookmark event arrives.
        return when (event) {
            is PlaylistSelectionEvent.PlaylistSelected -> Flowable.just(state.let { vs ->
                (vs as? ViewLoadedState)
                    ?.let { loaded ->
                        loaded.copy(
                            viewItem = ViewItem(loaded.viewItem.items.map { item -> if (item.id == event.playlistId) item.copy(isSelected = event.isSelected) else item })
                        )
                    } ?: vs
            })
            is PlaylistSelectionEvent.SessionSyncEvent -> {
                ((state as? ViewLoadedState)?.let { loaded ->
                    updatePlaylists(state)
                        .andThen(CompletableSource { observer ->
                            // close the sheet once the playlists are synced
                            updateViewState {
                                // Runs only after updatePlaylists completes, so a failed update
                                // propagates its error and leaves the sheet open. No snack bar
                                // info is attached on this path.
                                DismissSessionAction(
                                    null,
                                    state.sessionId,
                                    state.sessionType,
                                    loaded.resumePlayingAfter,
                                    loaded.source
                                )
                            }
                            // Without completing here the chain would never reach noChange().
                            observer.onComplete()
                        })
                } ?: Completable.complete())
                    .andThen(noChange())
            }
            is PlaylistSelectionEvent.BookmarkChanged -> {
                // resumePlayingAfter is forced to false only for the update, which skips the
                // unlock step. The original state, with its own flag, is re-emitted afterwards.
                updatePlaylists(state.copy(resumePlayingAfter = false))
                    .andThen(Flowable.defer { Flowable.just(state) })
            }
        }
    }

    private fun updatePlaylists(
        viewState: ViewLoadedState,
    ): Completable {
        // process updates to playlists
        val loaded = viewState as? ViewLoadedState
        return if (loaded == null) Completable.complete() else {
            // Called while the Completable is being built, not when it is subscribed, so the mode
            // is unlocked before any update runs.
            if (loaded.resumePlayingAfter) {
                checkEmpty { playerModeManager.unlockMode(resume = true) }
            }
            val (added, removed) = diffPlaylistIds(loaded)
            val actions = mutableListOf<Completable>()

            val nullPlaylistId = mySavedSessionsId.nullPlaylistId
            // At most one branch runs, because added and removed never share an id. Bookmark
            // removal is checked first.
            when {
                removed.contains(
                    nullPlaylistId
                ) -> {
                    // Hides the bookmark; Clip sessions use BookmarkType.Clip and every other
                    // session type uses Course. The analytics event is logged only after the
                    // toggle completes.
                    actions.add(
                        updateBookmarkedStatus.toggle(
                            ModelBookmarkParams(
                                BookmarkModel(
                                    contentId = viewState.sessionId,
                                    bookmarkType =
                                        if (viewState.sessionType == PlaylistSessionType.Clip) BookmarkType.Clip
                                        else BookmarkType.Course,
                                ),
                                bookmarkVisibility = false
                            )
                        ).andThen(Completable.fromAction {
                            updateComplete {
                                logEvent(
                                    ToggleAction()
                                        .clicked(if (loaded.sessionType == PlaylistSessionType.Clip) "Clip" else "Course")
                                )
                            }
                        })
                    )
                }
                added.contains(
                    nullPlaylistId
                ) -> {
                    // Mirror of the removal branch, with bookmarkVisibility true.
                    actions.add(
                        updateBookmarkedStatus.toggle(
                            ModelBookmarkParams(
                                BookmarkModel(
                                    contentId = viewState.sessionId,
                                    bookmarkType =
                                        if (viewState.sessionType == PlaylistSessionType.Clip) BookmarkType.Clip
                                        else BookmarkType.Course,
                                ),
                                bookmarkVisibility = true
                            )
                        ).andThen(Completable.fromAction {
                            updateComplete {
                                logEvent(
                                    ToggleAction()
                                        .clicked(if (loaded.sessionType == PlaylistSessionType.Clip) "Clip" else "Course")
                                )
                            }
                        })
                    )
                }
            }
            // The playlist update always runs, with the null id still inside added or removed if
            // it moved. Its success value is discarded by ignoreElement.
            actions.add(updateSessionIntoPlaylists(
                SessionPlaylistParams(
                    viewState.sessionId,
                    playlistSessionTypeMapper.map(viewState.sessionType),
                    added,
                    removed
                )
            ).doOnSuccess {
                updateComplete {
                }
            }.ignoreElement())


            // merge subscribes to all actions together, so the bookmark toggle and the playlist
            // update have no set order. The result completes when all complete and fails on the
            // first error.
            Completable.merge(
                actions
            )
        }
    }

    /**
     * Adds the session straight to the null playlist, without using any sheet selection state.
     */
    fun saveSessionToPlaylist(
        sessionId: String,
        sessionType: PlaylistSessionType,
        resumePlayingAfter: Boolean,
        source: NavigationSource
    ) = getContentAsPlayableModelByIdUseCase(
        ContentParams(
            contentId = sessionId,
            contentKind = ContentKind.entries.firstOrNull {
                // Case-insensitive name match: a session type named Clip matches a ContentKind
                // entry named clip or CLIP, and no match falls back to Course.
                it.name.equals(sessionType.name, true)
            } ?: ContentKind.Course
        )
    )
        .toSingle()
        .map(playableContentDomainMapper)
        .flatMapCompletable {
            // Uses the mapped id and kind, selects only the null playlist and removes none.
            updateSessionIntoPlaylists(
                SessionPlaylistParams(
                    sessionId = it.id,
                    sessionType = it.kind,
                    selectedPlaylistIds = listOf(mySavedSessionsId.nullPlaylistId),
                    removePlaylistIds = listOf()
                )
            ).flatMapCompletable {
                // Fires only after the update succeeds. It carries the original sessionId and
                // sessionType arguments and a snack bar info holding an empty string.
                Completable.fromAction {
                    updateViewState {
                        event(
                            PlaylistSheetAction.PlaylistSelected(
                                sessionId,
                                true,
                                sessionType,
                                resumePlayingAfter,
                                source,
                                savePlaylistSnackBarInfo = SavePlaylistSnackBarInfo(
                                    true,
                                    "",
                                    sessionId
                                )
                            )
                        )
                    }
                }
            }
        }
}
