/*
 * Handles Up Next widget events and turns them into navigation and analytics side effects; every
 * branch emits the incoming state unchanged. A content selection finds the tapped card in a
 * ViewLoaded state. It then either routes to TelteRio when access is missing, or builds a
 * TrackPlaybackState for the series, session or playlist card. In that case it asks the prompt use
 * case whether TalvoVio should open first and then navigates. At most one selection subscription
 * is kept in disposable, which gates new selections and is released in dispose. Lander and options
 * requests navigate at once without any async work.
 */
package app.upnext

import app.checkout.ContentType
import app.checkout.TrackSource
import app.content.ContentItemType
import app.content.mapping.fromCourse
import app.course5.CourseTypeMapper
import app.cysavia.CustomizablePromptUseCase
import app.flow3.EventProcessor
import app.log.Logger2 as Logger
import app.mapper.Mapper
import app.mapping.PlaylistParamsMapper
import app.mapping.PlaylistPlaybackParams
import app.navigation7.TabBarManagerImpl
import app.playback.PlaybackRequest
import app.screen.ClipNavigationParams
import app.screen.CourseNavigationParams
import app.scroll.widgets.TabBarManager
import app.timeline.Clip
import app.timeline.CourseState
import app.util.optional.Success
import app.util.subscribeSingle
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import home.carousel.CarouselItem
import home.carousel.PlaylistItem
import home.carousel.SeriesItem
import home.carousel.SessionItem
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.WidgetClick
import org.quasania.presentation.analytics.UpNext
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationSource
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import ow.Disposable

class UpNextViewModel(
    private val trackPackDomainMapper: Mapper<PlaybackRequest, TrackPlaybackState>,
    private val trackPlaylistDomainMapper: PlaylistParamsMapper,
    private val shouldFireTalvoVioBeforePlaybackUseCase: CustomizablePromptUseCase,
    private val talvoVioTypeDomainMapper: CourseTypeMapper,
    private val analyticsManager: AnalyticsManager,
    private val tabBarManager: TabBarManager,
) : EventProcessor<UpNextViewState, UpNextViewEvent>() {

    /**
     * Subscription for the selection currently being resolved. It is null until the first playable
     * selection. The gate below accepts a new selection only while this is null or reports
     * isDisposed true.
     */
    private var disposable: Disposable? = null

    /**
     * Disposing the pending selection first stops its callbacks, so a resolution that is still
     * running cannot navigate after the processor is torn down.
     */
    override fun dispose() {
        disposable?.dispose()
        super.dispose()
    }

    /**
     * State is never changed here. Each branch returns Flowable.just(state) and works only through
     * navigate and logging.
     */
    override fun process(state: UpNextViewState, event: UpNextViewEvent): Flowable<UpNextViewState> {
        return when (event) {
            is ContentSelected -> {
                // A new selection is ignored while a previous one is still being handled
                if (disposable?.isDisposed != false) {
                    // A lookup is only possible on ViewLoaded. In any other state, or when no
                    // card's parentId matches, item is null and the event is dropped without
                    // logging. If several cards share a parentId, find takes the first.
                    val item =
                        (state as? ViewLoaded)?.viewItem?.items?.find { it.parentId == event.parentId }

                    if (item != null) {
                        val playableViewItem = item.playableViewItem

                        // With access, the tap goes through async playback resolution. Without
                        // access, it navigates to TelteRio at once and nothing is logged.
                        if (playableViewItem.hasAccess()) {
                            // The click is logged before resolution starts, so it is recorded even
                            // if the use case later errors.
                            logWidgetClick(state, item)
                            // Each branch builds its playback state right away and wraps it with
                            // the card as Success(state to item) inside Single.just. The state is
                            // computed here, not on subscription. The when has no else, so it
                            // compiles only if the three carousel types cover parentContent.
                            disposable =
                                when (val contentModel = item.parentContent) {
                                    is SeriesItem -> {
                                        // Series: the pack view item and the course go to
                                        // trackPackDomainMapper. The source is tagged as an Up
                                        // Next series keyed by the card's parentId.
                                        Single.just(
                                            Success(
                                                trackPackDomainMapper.map(
                                                    PlaybackRequest(
                                                        contentModel.packViewItem,
                                                        playableViewItem.course,
                                                        TrackSource.from(
                                                            UpNext(
                                                                packId = item.parentId,
                                                                contentType = ContentType.Series,
                                                            )
                                                        ),
                                                    )
                                                ) to item
                                            )
                                        )
                                    }
                                    is SessionItem -> {
                                        // Single session: it is sent as a one-element list with
                                        // session null, and the source is tagged as an Up Next
                                        // session.
                                        Single.just(
                                            Success(
                                                trackPlaylistDomainMapper.toPlaybackState(
                                                    PlaylistPlaybackParams(
                                                        session = null,
                                                        sessions = listOf(contentModel.session),
                                                        trackSource =
                                                            TrackSource.from(
                                                                UpNext(
                                                                    packId = item.parentId,
                                                                    contentType =
                                                                        ContentType.Session,
                                                                )
                                                            ),
                                                    )
                                                ) to item
                                            )
                                        )
                                    }
                                    is PlaylistItem -> {
                                        // Finds the playlist session whose effective id equals the
                                        // tapped playable id, so playback starts there within the
                                        // full list. first throws NoSuchElementException when none
                                        // matches, while the Single is still being built.
                                        val session =
                                            contentModel
                                                .playlist
                                                .sessions
                                                .first { it.getEffectiveId() == playableViewItem.id }
                                        // Playlist: the whole session list plus the chosen start
                                        // session, with the source tagged as an Up Next playlist.
                                        Single.just(
                                            Success(
                                                trackPlaylistDomainMapper.toPlaybackState(
                                                    PlaylistPlaybackParams(
                                                        session = session,
                                                        sessions = contentModel.playlist.sessions,
                                                        trackSource =
                                                            TrackSource.from(
                                                                UpNext(
                                                                    packId = item.parentId,
                                                                    contentType =
                                                                        ContentType.Playlist,
                                                                )
                                                            ),
                                                    )
                                                ) to item
                                            )
                                        )
                                    }
                                }
                                    .flatMap { result ->
                                        shouldFireTalvoVioBeforePlaybackUseCase(playableViewItem.id)
                                            .map { shouldFire -> result to shouldFire }
                                    }
                                    .subscribeSingle(
                                        { (result, shouldFire) ->
                                            if (shouldFire) {
                                                // The use case gets the playable id. If it says to
                                                // fire, the player is skipped and TalvoVio opens
                                                // with the course id, the type mapped from the
                                                // course, and the card's parentId as containerId.
                                                navigate(
                                                    NavigateToTalvoVio(
                                                        courseId = item.playableViewItem.id,
                                                        type =
                                                            talvoVioTypeDomainMapper.map(
                                                                item.playableViewItem.course
                                                            ),
                                                        containerId = item.parentId,
                                                    )
                                                )
                                            } else {
                                                // result is the Success built above, so value.first
                                                // is the playback state and value.second is the
                                                // card. Any error from the chain is only logged and
                                                // no navigation happens.
                                                navigate(NavigateToPlayer(result.value.first))
                                            }
                                        },
                                        { error -> Logger.logError(error) },
                                    )
                        } else {
                            // The card id is sent here, not the playable id, together with whether
                            // the course is a lesson.
                            navigate(
                                NavigateToTelteRio(
                                    id = item.carouselCard.id,
                                    isLesson = playableViewItem.course.isLesson,
                                )
                            )
                        }
                    }
                }
                // Emitted without waiting: any navigation from the selection arrives later from
                // the subscription callback.
                Flowable.just(state)
            }
            is LanderRequested -> {
                // Logged without a card, so analytics gets position -1, the widget title as card
                // name, and null for course fields. Logging and navigation both happen only when
                // the state is ViewLoaded.
                logWidgetClick(state)
                (state as? ViewLoaded)?.let { navigate(NavigateToUpNextLander(it.viewItem.title)) }
                Flowable.just(state)
            }
            is ContentOptionsRequested -> {
                // The params come only from the event's own item and never from state, so this
                // branch works in any state.
                val params: BottomSheetNavigationParams =
                    when (event.item.parentContent) {
                        is SeriesItem,
                        is SessionItem -> {
                            // A conversation is a track that is its own parent: the parentId
                            // equals the playable id and the playable flags itself as a
                            // conversation. Example: parentId "a", id "a" and isConversation true
                            // give the conversation source and Session; parentId "p" with id "a"
                            // gives track-in-pack and Series.
                            val isConversation =
                                event.item.parentId == event.item.playableViewItem.id &&
                                    event.item.playableViewItem.isConversation

                            val sourceScreen =
                                if (isConversation) {
                                    BottomSheetNavigationSource.UpNextWidgetTrackConversation
                                } else {
                                    BottomSheetNavigationSource.UpNextWidgetTrackInPack
                                }

                            val contentType =
                                if (isConversation) ContentType.Session else ContentType.Series

                            // Series and session options carry no playlist id. The player source
                            // pairs the card's parentId with the content type chosen above.
                            CourseNavigationParams(
                                courseId = event.item.playableViewItem.id,
                                playerSource = UpNext(event.item.parentId, contentType),
                                sourceScreen = sourceScreen,
                                title = event.item.playableViewItem.displayTitle,
                                playlistId = null,
                            )
                        }
                        is PlaylistItem -> {
                            // A CourseState playable opens course options and any other playable
                            // opens clip options keyed by its id. Both use the playlist source
                            // screen and pass the card's parentId as playlistId.
                            if (event.item.playableViewItem is CourseState) {
                                CourseNavigationParams(
                                    courseId = event.item.playableViewItem.id,
                                    playerSource =
                                        UpNext(
                                            packId = event.item.parentId,
                                            contentType = ContentType.Playlist,
                                        ),
                                    sourceScreen =
                                        BottomSheetNavigationSource
                                            .UpNextWidgetTrackInPlaylist,
                                    title = event.item.playableViewItem.displayTitle,
                                    playlistId = event.item.parentId,
                                )
                            } else {
                                ClipNavigationParams(
                                    clipId = event.item.playableViewItem.id,
                                    playerSource =
                                        UpNext(
                                            packId = event.item.parentId,
                                            contentType = ContentType.Playlist,
                                        ),
                                    sourceScreen =
                                        BottomSheetNavigationSource
                                            .UpNextWidgetTrackInPlaylist,
                                    title = event.item.playableViewItem.displayTitle,
                                    playlistId = event.item.parentId,
                                )
                            }
                        }
                    }
                // Exactly one navigation per options request, whichever branch built the params.
                navigate(NavigateToContentOptions(params))
                Flowable.just(state)
            }
        }
    }

    /**
     * Logs one WidgetClick, and only when state is ViewLoaded. Without an item, the card fields
     * fall back to position -1, the widget title as card name, and null for everything derived
     * from the playable. The screen comes from casting tabBarManager to TabBarManagerImpl, which
     * throws ClassCastException for any other implementation.
     */
    private fun logWidgetClick(state: UpNextViewState, item: CarouselItem? = null) {
        (state as? ViewLoaded)?.viewItem?.let { viewItem ->
            analyticsManager.logEvent(
                event =
                    WidgetClick(
                        widgetId = viewItem.widgetId,
                        widgetName = "Up Next",
                        widgetPosition = viewItem.widgetPosition,
                        cardPosition = item?.position ?: -1,
                        category =
                            item?.playableViewItem?.course?.let { WidgetClick.Category.fromCourse(it) },
                        cardName = item?.playableViewItem?.name ?: viewItem.title,
                        contentType =
                            item?.playableViewItem?.course?.let {
                                // Content type takes two steps, course to ContentItemType and then
                                // to the analytics enum. Clip id and clip name below are filled
                                // only when the playable is a Clip.
                                WidgetClick.ContentType.fromContentItemType(
                                    ContentItemType.fromCourse(it)
                                )
                            },
                        cardType = null,
                        layout = WidgetClick.Layout.Vertical,
                        imageSize = WidgetClick.ImageSize.Medium,
                        title = item?.playableViewItem?.displayTitle,
                        packName = item?.playableViewItem?.course?.packTitle,
                        contentId = item?.playableViewItem?.id,
                        subtitle = null,
                        duration = item?.playableViewItem?.timestamp,
                        screen =
                            WidgetClick.Screen.fromDestination(
                                (tabBarManager as TabBarManagerImpl).currentTab.value
                            ),
                        clipId = (item?.playableViewItem as? Clip)?.id,
                        clipName = (item?.playableViewItem as? Clip)?.name,
                        customSessionName = item?.playableViewItem?.course?.customName,
                        moodsTag = viewItem.widgetTypeTag,
                    )
            )
        }
    }
}
