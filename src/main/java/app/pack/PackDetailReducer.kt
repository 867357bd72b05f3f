/*
 * Turns each pack-detail screen event into a Flowable of screen states. Bookmark and pin clicks
 * emit an updated ViewLoaded copy, and every other event emits no state change after its side
 * effects: navigation, deleting downloads, sharing or starting playback. Handlers read the screen
 * through getPackViewItem and getPackDetailsViewItem, which return values only for a ViewLoaded
 * state. In any other state, only the events that navigate without reading state still do
 * something. Play and track clicks go through playTracks, which builds one TrackPlaybackState and
 * then either gives it to the player mode manager or opens the TalvoVio screen first.
 */
package app.pack

import app.bookmark2.PackBookmarkParams
import app.bookmark2.PackBookmarkUseCase
import app.screen.PackNavigationParams
import app.bottomsheet.TrackNavigationParams
import app.cysavia.CustomizablePromptUseCase
import app.cysavia.TalvoVioParams
import app.course.details.PlayerModeManager
import app.course5.CourseTypeMapper
import app.download.DownloadPackParams
import app.enrollment.ExploreSortingUseCase
import app.enrollment.QuizRepository
import app.flow3.EventProcessor
import app.log.Logger2 as Logger
import app.mapping6.PlaybackStateMapper
import app.mapping6.PlaylistParams
import app.meditation.MeditationType
import app.offline.DeletePackDownloadsUseCase
import app.pinned.PinnedItemParams
import app.pinned.PinnedItemUseCase
import app.pinned.UnpinItemUseCase
import app.pinned.type.PinnedItemType
import app.checkout.TrackSource
import app.runtime.actions.SnackBarController
import app.playlist3.SessionRowViewItem
import app.share.ShareContentRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import org.quasania.presentation.analytics.PackNavigationSource
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationSource
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import pack.PackViewItem

public class PackDetailReducer(
  private val deleteDownloadedCoursesInPackUseCase: DeletePackDownloadsUseCase,
  private val updatePackBookmarkedStatusUseCase: PackBookmarkUseCase,
  private val addUserPinnedItemUseCase: PinnedItemUseCase,
  private val removeUserPinnedItemUseCase: UnpinItemUseCase,
  private val shouldFireTalvoVioBeforePlaybackUseCase: CustomizablePromptUseCase,
  private val talvoVioTypeDomainMapper: CourseTypeMapper,
  private val trackDomainMapper: PlaybackStateMapper,
  private val shareLinkManager: ShareContentRepository,
  private val eventLogger: ReviewRepository,
  private val playerModeManager: PlayerModeManager,
  private val myListEmailEnrollmentManager: ExploreSortingUseCase,
  private val displayInfoManager: SnackBarController,
  private val showEnrollmentDialogDelayMillis: QuizRepository,
) : EventProcessor<PackDetailState, PackDetailEvent>() {
  /**
   * Direct navigate calls run at once while process executes. Work wrapped in a Completable or
   * Single runs only when the returned Flowable is subscribed, and its navigation or logging
   * happens then.
   */
  override fun process(state: PackDetailState, event: PackDetailEvent): Flowable<PackDetailState> {
    return when (event) {
      is BookmarkClicked -> {
        // If the state is not ViewLoaded, or the loaded item is neither MasterPack nor Pack, the
        // state is emitted unchanged and nothing is saved or logged.
        val viewLoaded = state as? ViewLoaded
        val result: Single<PackDetailState> = if (viewLoaded == null) {
          Single.just(state)
        } else {
          val packViewItem = getPackViewItem(state = state)
          if (packViewItem == null) {
            Single.just(state)
          } else {
            val content = viewLoaded.viewItem
            val actionBarViewItem = content.actionBarViewItem
            // The new bookmark status is the inverse of the current one
            val isBookmarked = actionBarViewItem != null && !actionBarViewItem.isBookmarked
            // A null action bar makes isBookmarked false, so that click un-bookmarks.
            val source = PackNavigationSource(packViewItem.details.id, false)
            // The update must finish before logging, and logging before the state copy. An error
            // at either step propagates to the Flowable, with no recovery here, so no new state is
            // emitted.
            updatePackBookmarkedStatusUseCase.execute(PackBookmarkParams(content.packId, isBookmarked))
              .andThen(Completable.defer { eventLogger.logPackBookmarked(isBookmarked, packViewItem, source) })
              .andThen(
                Single.fromCallable<PackDetailState> {
                  viewLoaded.copy(viewItem = content.withBookmarked(isBookmarked))
                }
              )
          }
        }
        result.toFlowable()
      }
      is DownloadClicked -> {
        // Starts as an empty Completable, so a missing pack or detail item still ends in a single
        // no-state-change emission.
        var completable = Completable.complete()
        val packViewItem = getPackViewItem(state = state)
        if (packViewItem != null) {
          val details = packViewItem.details
          val content = getPackDetailsViewItem(state = state)
          if (content != null) {
            val packId = details.id
            // Only a pack that is neither downloaded nor downloading opens the download screen,
            // and that navigation happens right away. With isDownloaded false but isDownloading
            // true, the else branch deletes the downloads instead.
            if (!details.isDownloaded && !details.isDownloading) {
              Logger.debug("Download courses for pack: $packId")
              navigate(DownloadPack(DownloadPackParams(packId, details, content.navigationSource)))
            } else {
              // The deferred log runs only after the deletion succeeds, and it runs again on each
              // new subscription.
              completable = deleteDownloadedCoursesInPackUseCase.execute(packId)
                .andThen(
                  Completable.defer {
                    eventLogger.logPackDownloadsDeleted(packViewItem, content.navigationSource)
                  }
                )
            }
          }
        }
        completable.andThen(noStateChange())
      }
      is BackClicked -> {
        navigate(NavigateBack)
        noStateChange()
      }
      is ContentClicked -> {
        val content = getPackDetailsViewItem(state = state)
        if (content != null) {
          navigate(OpenContent(event.contentId, event.contentType, event.title, content.navigationSource))
        }
        noStateChange()
      }
      is PlayClicked -> {
        var completable = Completable.complete()
        val content = getPackDetailsViewItem(state = state)
        if (content != null) {
          // Only Pack carries an upcoming track. A Pack that has one starts from it. Otherwise
          // playback starts from the first listed track, so the tracks list must not be empty,
          // since first() throws on an empty list.
          val pack = content as? Pack
          // This flag becomes the second value of the PackNavigationSource that playTracks builds.
          val hasUpcomingTrack = pack?.upcomingTrack != null
          val track = pack?.upcomingTrack ?: content.tracks.first()
          // Playback waits for the first player mode value, but the value itself is not used. If
          // the stream completes without emitting, firstOrError fails and playback never starts.
          completable = playerModeManager.observePlayerMode()
            .firstOrError()
            .flatMapCompletable { playTracks(track, content, content.tracks, hasUpcomingTrack) }
        }
        completable.andThen(noStateChange())
      }
      is TrackClicked -> {
        val track = event.track
        var completable = Completable.complete()
        val content = getPackDetailsViewItem(state = state)
        if (content != null) {
          // Deferring keeps playTracks, including its mapping and use case call, from running
          // until subscription. A clicked track is never marked as the upcoming start item.
          completable = Completable.defer { playTracks(track, content, content.tracks, false) }
        }
        completable.andThen(noStateChange())
      }
      is ShareClicked -> {
        var completable = Completable.complete()
        val packViewItem = getPackViewItem(state = state)
        if (packViewItem != null) {
          val content = getPackDetailsViewItem(state = state)
          if (content != null) {
            // Navigation sits inside fromAction after the link Single, so the share screen opens
            // only once a link arrives. If fetching the link fails, the error reaches the
            // Flowable.
            completable = shareLinkManager.getShareLink(packViewItem.details.id)
              .flatMapCompletable { shareLink ->
                Completable.fromAction {
                  navigate(SharePack(shareLink, packViewItem, content.navigationSource))
                }
              }
          }
        }
        completable.andThen(noStateChange())
      }
      is InfoClicked -> {
        navigate(ShowInfo)
        noStateChange()
      }
      is PackOptionsClicked -> {
        // A null track selects the pack-level options sheet in openBottomSheet.
        openBottomSheet(state, null)
        noStateChange()
      }
      is RelatedPackOptionsClicked -> {
        // Uses the related pack's own id rather than the screen's pack, so this works in any
        // state.
        val packId = event.pack.id
        navigate(
          NavigateToContentOptions(
            PackNavigationParams(packId, PackNavigationSource(packId, false), BottomSheetNavigationSource.Pack)
          )
        )
        noStateChange()
      }
      is TrackOptionsClicked -> {
        openBottomSheet(state, event.track)
        noStateChange()
      }
      is AuthorClicked -> {
        // Authors are read only from a Pack. A MasterPack, a missing item or an unmatched author
        // id leads to no navigation.
        val pack = getPackDetailsViewItem(state = state) as? Pack
        val author = pack?.authors?.firstOrNull { it.id == event.authorId }
        if (author != null) {
          navigate(OpenAuthor(author))
        }
        noStateChange()
      }
      is LinkClicked -> {
        navigate(HandleDeepLink(event.url))
        noStateChange()
      }
      is PinClicked -> {
        // The current pin flag chooses the action. A pinned pack is unpinped here, and an unpinned
        // pack or a null action bar falls through to pinning below.
        val content = getPackDetailsViewItem(state = state) ?: return noStateChange()
        val actionBarViewItem = content.actionBarViewItem
        if (actionBarViewItem != null && actionBarViewItem.isPinned) {
          val viewLoaded = state as? ViewLoaded
          val result: Single<PackDetailState> = if (viewLoaded == null) {
            Single.just(state)
          } else {
            val packViewItem = getPackViewItem(state = state)
            if (packViewItem == null) {
              Single.just(state)
            } else {
              val loadedContent = viewLoaded.viewItem
              // Logging and the state copy run only after a successful unpin. On failure
              // onErrorResumeNext emits the original state, so nothing is logged and the screen
              // stays as it was.
              removeUserPinnedItemUseCase.execute(packViewItem.details.id)
                .map<PackDetailState> {
                  eventLogger.logPackPinned(packViewItem, false, loadedContent.navigationSource)
                  viewLoaded.copy(viewItem = loadedContent.withPinned(false))
                }
                .onErrorResumeNext { Single.just(state) }
            }
          }
          // The early return stops the pinning path below from also running.
          return result.toFlowable()
        }
        val viewLoaded = state as? ViewLoaded
        val result: Single<PackDetailState> = if (viewLoaded == null) {
          Single.just(state)
        } else {
          val packViewItem = getPackViewItem(state = state)
          if (packViewItem == null) {
            Single.just(state)
          } else {
            val loadedContent = viewLoaded.viewItem
            // This mirrors the unpin path with the item typed as a Pack. A failure emits the old
            // state unchanged.
            addUserPinnedItemUseCase.execute(PinnedItemParams(packViewItem.details.id, PinnedItemType.Pack))
              .map<PackDetailState> {
                eventLogger.logPackPinned(packViewItem, true, loadedContent.navigationSource)
                viewLoaded.copy(viewItem = loadedContent.withPinned(true))
              }
              .onErrorResumeNext { Single.just(state) }
          }
        }
        result.toFlowable()
      }
    }
  }

  /**
   * Only MasterPack and Pack expose a packViewItem. Any other loaded item yields null, which turns
   * the bookmark, download, share, pin and options events into no-ops.
   */
  private fun getPackViewItem(state: PackDetailState): PackViewItem? {
    val screenStateViewItem = (state as? ViewLoaded)?.viewItem
    return when (screenStateViewItem) {
      is MasterPack -> screenStateViewItem.packViewItem
      is Pack -> screenStateViewItem.packViewItem
      else -> null
    }
  }

  /**
   * Returns any loaded item, so handlers that need only tracks or the navigation source accept
   * more item kinds than those that need getPackViewItem.
   */
  private fun getPackDetailsViewItem(state: PackDetailState): ContentProgress? = (state as? ViewLoaded)?.viewItem

  /**
   * Navigates only when both the pack and the detail item are present. A track opens track options
   * using the track's own packId, and no track opens the pack's options.
   */
  private fun openBottomSheet(
    state: PackDetailState,
    courseViewItem: SessionRowViewItem?,
  ) {
    val packViewItem = getPackViewItem(state = state)
    if (packViewItem != null) {
      val packDetailsViewItem = getPackDetailsViewItem(state = state)
      if (packDetailsViewItem != null) {
        val directions: BottomSheetNavigationParams = if (courseViewItem != null) {
          TrackNavigationParams(
            courseViewItem.sessionId,
            packDetailsViewItem.navigationSource,
            BottomSheetNavigationSource.TrackInPack,
            courseViewItem.packId,
            null,
          )
        } else {
          PackNavigationParams(
            packViewItem.details.id,
            packDetailsViewItem.navigationSource,
            BottomSheetNavigationSource.Pack,
          )
        }
        navigate(NavigateToContentOptions(directions))
      }
    }
  }

  /**
   * startItem is passed into PackNavigationSource, and programmed autoplay is true only for a Pack
   * whose packViewItem allows autoplay. MasterPack and any other kind never set it.
   */
  private fun playTracks(
    playbackId: SessionRowViewItem?,
    currentSession: ContentProgress,
    sessionList: List<SessionRowViewItem>,
    startItem: Boolean,
  ): Completable {
    val pack = currentSession as? Pack
    val isProgrammedAutoPlay = pack != null && pack.packViewItem.isAutoPlayAvailable
    val playlistParams = PlaylistParams(
      currentTrack = playbackId,
      data = sessionList,
      source = TrackSource(
        currentSession.navigationSource,
        PackNavigationSource(currentSession.packId, startItem),
      ),
      isProgrammedAutoPlay = isProgrammedAutoPlay,
      requestPauseAudioControls = false,
    )
    // The playback state is mapped once, before the branch, and both the TalvoVio route and direct
    // playback receive the same value.
    val playbackState: TrackPlaybackState = trackDomainMapper.map(playlistParams)
    // Without a track to start from, the playlist is handed over as it is
    val currentTrack = playbackId ?: sessionList.firstOrNull()
      ?: return Completable.fromAction { playerModeManager.setPlaylist(playbackState) }
    // Describes the track playback starts from. For example, with playbackId null and a list of A
    // then B, A's id, type and flags are sent.
    val settingsParams = TalvoVioParams(
      currentTrack.sessionId,
      MeditationType.fromValue(currentTrack.contentType.value),
      currentTrack.downloadInfo.isDownloaded,
      currentTrack.isCaldeLix,
      currentTrack.isExtendingSessionAvailable,
      currentTrack.isPartiallyPlayed,
    )
    // When the use case answers true, only the TalvoVio screen opens and setPlaylist is not called
    // in this method. When it answers false, the playlist is set directly.
    return shouldFireTalvoVioBeforePlaybackUseCase.execute(settingsParams)
      .flatMapCompletable { shouldShowSettings ->
        Completable.fromAction {
          if (shouldShowSettings) {
            navigate(OpenTalvoVio(playbackState, currentSession.navigationSource))
          } else {
            playerModeManager.setPlaylist(playbackState)
          }
        }
      }
  }
}
