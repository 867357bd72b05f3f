/*
 * Builds the bookmarks screen state from five streams: bookmarked sessions, saved playlists,
 * bookmarked packs, online status and update status. The first time a navigator attaches with no
 * published state, it publishes Loading. It then merges the streams through fw.g_2.f with a
 * combiner, and subscribes so that every merged value is written into state. Later attaches skip
 * this setup because state already holds a value. Subscriptions go into the inherited disposables
 * holder, so their lifetime follows the base view model.
 */
package app.screens

import app.coroutines.action.BookmarkEventProcessor
import app.bookmark2.GetBookmarkedPacks
import app.bookmark2.GetBookmarkedSessions
import app.playlist.PlaylistLambdas
import androidx.lifecycle.f0_2
import app.migration.UpdateStatusMapper
import app.update.UpdateManager
import app.meditation.bell.ErrorHandlers
import app.network.NetworkManager
import m61.NetworkManagerImpl
import app.playback.history2.RxFunctionAdapter
import app.flow3.BaseViewModel
import app.flow3.BookmarksEventHandler
import app.flow3.EventProcessor
import app.profile4.ObserveSavedPlaylistsUseCase
import app.util3.RxExtensions

class BookmarksViewModel(
    private val eventProcessor: BookmarkEventProcessor,
    val networkManager: NetworkManager,
    val updateVersionManager: UpdateManager,
    val getBookmarkedSessionsUseCase: GetBookmarkedSessions,
    val getBookmarkedPacksUseCase: GetBookmarkedPacks,
    val getBookmarkedPlaylistsUseCase: ObserveSavedPlaylistsUseCase,
) : BaseViewModel<BookmarksEventHandler>() {

    override fun getEventProcessor(): EventProcessor {
        return eventProcessor
    }

    override fun attachNavigator(navigator: BookmarksEventHandler): f0_2 {
        // Loading starts only while no state has been published yet.
        if (state.d() == null) {
            state.j(Loading)
            disposables.d()
            val bookmarksObservable = getBookmarkedSessionsUseCase.execute(null)
            val bookmarkedPlaylistsObservable = getBookmarkedPlaylistsUseCase.execute(null)
            val bookmarkedPacksObservable = getBookmarkedPacksUseCase.execute(null)
            // The cast needs networkManager to be a NetworkManagerImpl at runtime; any other
            // implementation throws ClassCastException here.
            val isOnlineObservable = (networkManager as NetworkManagerImpl).connectionMonitor.observeOnline()
            val needsUpdateFlow = updateVersionManager.checkUpdate().g(UpdateStatusMapper).m()
            val combined =
                fw.g_2.f(bookmarksObservable,
                    bookmarkedPlaylistsObservable,
                    bookmarkedPacksObservable,
                    isOnlineObservable,
                    needsUpdateFlow,
                    RxFunctionAdapter(26, PlaylistLambdas(3)))

            // Success values go through dispatcher case 0, which casts each merged value to
            // BookmarksUiState and sets it on state; errors go to ErrorHandlers(25).
            disposables.a(
                RxExtensions.subscribeSafely(
                    combined,
                    RxFunctionAdapter(27, LambdaDispatcher(0, this)),
                    RxFunctionAdapter(28, ErrorHandlers(25))
                )
            )
        }
        // Runs on every attach, whether or not loading was started above.
        return super.attachNavigator(navigator)
    }
}
