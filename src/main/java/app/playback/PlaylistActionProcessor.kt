/*
 * Routes each playlist-screen action event either to one of the delegate processors or to a direct
 * navigation. processEvent casts the event to MenuItem2 and matches its subtype in a when with no
 * else branch. Navigation-only branches call ProcessorHooks.onEmptyResult and return an empty
 * observable, whether or not they navigated. The share-link branch instead returns a completable
 * chained to an empty observable. The children property lists the seven delegates.
 */
package app.playback

import completable.CompletableEmpty
import completable.SingleFlatMapCompletable
import app.functions2.SwitchFunction
import app.flow3.ComposableContent
import app.flow3.ComposableScope
import app.flow3.CompositeEventProcessor
import mvi.ProcessorHooks
import observable.AndThenObservable
import observable.ObservableEmpty
import org.quasania.android.analytics.AnalyticsManager
import playall.PlayAllProcessor
import app.playlist.AddSessionToPlaylist
import app.playlist.CloseAction
import playlistui.CloseScreen
import app.playlist.DismissAction
import app.playlist.FeatureAction
import app.playlist.MenuItem2
import app.playlist.NavigateToContentOptions
import app.playlist.NavigateToEditPlaylist
import app.playlist.OpenLinkAction
import app.playlist.PlaySelectedSession
import app.playlist.PlaylistViewEvent
import app.playlist.RefreshAction
import app.playlist.ResetAction
import app.playlist.SaveAction
import playlistui.ScreenAction
import app.playlist.ShowDialogAction
import playlistui.ShowSaveOptions
import app.playlist.ShowSheetAction
import app.playlist.ThreeDotsMenuItem
import reactive.Completable
import reactive.Flowable
import selectors.PlaylistSelectors
import sharemapping.LinkMapper
import app.share.ShareContentRepository
import app.share.ShareLinkBuilder
import singles.SingleMap

class PlaylistActionProcessor(
    @JvmField val bookmarkProcessor: DomainMapper,
    @JvmField val downloadProcessor: DomainMapper,
    @JvmField val copyPlaylistProcessor: AuthorDomainMapper,
    @JvmField val playAllProcessor: PlayAllProcessor,
    @JvmField val playFromSelectionProcessor: MeditationPlaybackProcessor,
    @JvmField val bookmarkPlaylistSessionProcessor: AuthorDomainMapper,
    @JvmField val pinProcessor: ContentProgressDomainMapper,
    @JvmField val shareLinkManager: ShareContentRepository,
    @JvmField val analyticsManager: AnalyticsManager,
) : CompositeEventProcessor(0) {

    /**
     * Builds a new list on each read, in constructor order rather than the order in which
     * processEvent dispatches.
     */
    override val children: List<CompositeEventProcessor>
        get() = listOf(
            bookmarkProcessor,
            downloadProcessor,
            copyPlaylistProcessor,
            playAllProcessor,
            playFromSelectionProcessor,
            bookmarkPlaylistSessionProcessor,
            pinProcessor,
        )

    override fun processEvent(
        composableScope: ComposableScope,
        event: ComposableContent,
    ): Flowable {
        // The state must be a PlaylistViewEvent and the event a MenuItem2; other types fail the
        // cast.
        val state = composableScope as PlaylistViewEvent
        return when (val actionEvent = event as MenuItem2) {
            is ThreeDotsMenuItem -> {
                val item = actionEvent.item

                // Without a current playlist nothing is navigated, but the branch still returns an
                // empty stream.
                PlaylistSelectors.currentPlaylist(state)
                    ?.let { navigate(NavigateToContentOptions(it.id, item, it.title, it.authorName)) }
                ProcessorHooks.onEmptyResult()
                ObservableEmpty.INSTANCE
            }

            is OpenLinkAction -> {
                val playlist = PlaylistSelectors.currentPlaylist(state)
                val completable: Completable
                if (playlist == null) {
                    completable = CompletableEmpty.INSTANCE
                } else {
                    val playlistId = playlist.id
                    val source = shareLinkManager.baseLink()
                    // The share link is built from the base link through LinkMapper and
                    // ShareLinkBuilder for this playlist id. CallbackAdapter code 8 then passes it
                    // to a SwitchFunction and turns that step into an empty completable.
                    val linkMapper = LinkMapper(ShareLinkBuilder(shareLinkManager, playlistId, 5), 28)
                    val mapped = SingleMap(source, linkMapper, 1)
                    val onLink = CallbackAdapter(8, SwitchFunction(7, this, playlist))
                    completable = SingleFlatMapCompletable(6, mapped, onLink)
                }
                ProcessorHooks.onEmptyResult()
                AndThenObservable(1, completable, ObservableEmpty.INSTANCE)
            }

            is PlaySelectedSession -> {
                // Playback selection is handed to MeditationPlaybackProcessor instead of being
                // handled here.
                playFromSelectionProcessor.processEvent(state, actionEvent)
            }

            is ShowSheetAction -> copyPlaylistProcessor.processEvent(state, actionEvent)

            is DismissAction -> playAllProcessor.processEvent(state, actionEvent)

            is CloseAction -> {
                navigate(CloseScreen)
                ProcessorHooks.onEmptyResult()
                ObservableEmpty.INSTANCE
            }

            is ShowDialogAction -> {
                PlaylistSelectors.currentPlaylist(state)
                    ?.let { navigate(NavigateToEditPlaylist(it.id)) }
                ProcessorHooks.onEmptyResult()
                ObservableEmpty.INSTANCE
            }

            is ResetAction -> {
                // Unlike the ThreeDotsMenuItem branch, this opens content options with a null
                // item, passing only the playlist's id, title and author.
                PlaylistSelectors.currentPlaylist(state)?.let {
                    val playlistId = it.id
                    navigate(NavigateToContentOptions(playlistId, null, it.title, it.authorName))
                }
                ProcessorHooks.onEmptyResult()
                ObservableEmpty.INSTANCE
            }

            is SaveAction -> {
                navigate(ShowSaveOptions)
                ProcessorHooks.onEmptyResult()
                ObservableEmpty.INSTANCE
            }

            is ScreenAction -> downloadProcessor.processEvent(state, actionEvent)

            is RefreshAction -> pinProcessor.processEvent(state, actionEvent)

            is FeatureAction -> bookmarkProcessor.processEvent(state, actionEvent)

            is AddSessionToPlaylist -> bookmarkPlaylistSessionProcessor.processEvent(state, actionEvent)
        }
    }
}
