/*
 * Turns collection-tab events into navigation, filter changes, sorting changes and analytics
 * events. process dispatches on the event type. Bar taps set filteringOptionManager's filter
 * option and log through logButtonBarAction. Content taps and three-dot taps call navigate. Filter
 * picks rewrite the per-collection map in collectionSortingOptionManager.sortingOptions. Bar taps
 * and filter picks act only on a ViewLoaded state, and the method always returns an empty
 * Flowable.
 */
package app.widget.tab

import app.screen.CourseNavigationParams
import app.screen.PackNavigationParams
import app.screen.PlaylistNavigationParams
import app.category.ContentKind
import app.checkout.TrackSource
import app.content4.BarItem
import app.filter2.FilterManagerScope
import app.filter2.SelectedFilterOptionViewItem
import app.flow3.ComposableContent
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import io.reactivex.rxjava3.core.Flowable
import logger.Logger2
import app.mapper.Mapper
import app.mapping6.PlaybackStateMapper
import app.mapping6.PlaylistParams2
import app.util.optional.Optional2
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.ButtonBarAction
import org.quasania.android.analytics.events.ButtonBarAction.Action
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationSource
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import sorting.CollectionSortingOptionManager
import app.collection.view.Playlist
import app.collection.view.Series
import app.collection.view.Session

internal class CollectionReducer(
    private val collectionSortingOptionManager: CollectionSortingOptionManager,
    private val filterDomainMapper: Mapper<Any, Any>,
    private val trackDomainMapper: PlaybackStateMapper,
    private val filteringOptionManager: FilterManagerScope,
    private val analyticsManager: AnalyticsManager
) : EventProcessor() {

    /**
     * Event types not matched below fall through the when with no effect.
     */
    override fun process(viewState: ComposableScope, event: ComposableContent): g_2<ComposableProtocol> {
        when (event) {
            is ButtonBarTabSelected -> {
                val index = event.index
                // In any other view state the tap is ignored, including the analytics log.
                if (viewState is ViewLoaded) {
                    val viewItem = viewState.viewItem
                    // Tapping the already selected bar closes it. With bar 1 selected, tapping 1
                    // logs Close and clears the filter, while tapping 2 logs Open and maps bar 2
                    // to its filter option.
                    val filterOption = if (index == viewItem.indexOfSelectedBar()) {
                        logButtonBarAction(viewItem, index, Action.Close)
                        null
                    } else {
                        logButtonBarAction(viewItem, index, Action.Open)
                        // A null mapper result becomes a null option and so also clears the
                        // filter.
                        viewItem.buttonBars.getOrNull(index)?.let {
                            val barItem = it as BarItem
                            filterDomainMapper.map(barItem) as SelectedFilterOptionViewItem?
                        }
                    }
                    // Closing the selected bar clears the filter
                    filteringOptionManager.setFilterOption(
                        if (filterOption != null) Optional2.Success(filterOption) else Optional2.Empty
                    )
                }
                effectNoOp()
            }
            is ContentSelected -> {
                // Each content type navigates to its own destination with
                // NavigationSource.Default; no other state changes.
                val eventViewItem = event.content
                when (eventViewItem) {
                    is Playlist -> {
                        navigate(
                            NavigateToPlaylist(
                                eventViewItem.playlist.id,
                                NavigationSource.Default
                            )
                        )
                    }
                    is Series -> {
                        val pack = eventViewItem.series
                        navigate(
                            NavigateToContentLander(
                                id = pack.id,
                                parentId = pack.parentId,
                                source = NavigationSource.Default
                            )
                        )
                    }
                    is Session -> {
                        val session = eventViewItem.session
                        val detailsStatus = session.sessionDetailsStatus
                        val contentId = session.id

                        // Availability is checked before the conversation flag, so a session
                        // without available details goes to NavigateToTelteRio even if it is a
                        // conversation.
                        if (!detailsStatus.isAvailable) {
                            navigate(NavigateToTelteRio(contentId, session.isLesson))
                        } else {
                            if (session.isConversation) {
                                navigate(NavigateToConversation(contentId, NavigationSource.Default))
                            } else {
                                val source = NavigationSource.Default
                                // Builds a one-item playlist holding only this session, started
                                // from the beginning with autoplay off and Default as both source
                                // and initiating view. trackDomainMapper turns it into the state
                                // the player opens with.
                                val trackState: TrackPlaybackState = trackDomainMapper.toPlaybackState(
                                    PlaylistParams2(
                                        startContent = session,
                                        playlist = listOf(session),
                                        source = TrackSource(
                                            source = source,
                                            viewThatInitiatedPlayback = source
                                        ),
                                        startFromBeginning = true,
                                        isAutoPlayAvailable = false,
                                    )
                                )
                                navigate(
                                    NavigateToPlayer(trackState)
                                )
                            }
                        }
                    }
                }

                effectNoOp()
            }
            is ThreeDotsMenuItem -> {
                val eventViewItem = event.content
                // Each type maps to bottom-sheet params with its id, Default as source and an
                // origin matching its type; only sessions also carry a packId.
                val params: BottomSheetNavigationParams = when (eventViewItem) {
                    is Series -> {
                        PackNavigationParams(
                            itemId = eventViewItem.series.id,
                            source = NavigationSource.Default,
                            origin = BottomSheetNavigationSource.Pack
                        )
                    }
                    is Playlist -> {
                        PlaylistNavigationParams(
                            itemId = eventViewItem.playlist.id,
                            source = NavigationSource.Default,
                            origin = BottomSheetNavigationSource.Playlist
                        )
                    }
                    is Session -> {
                        val session = eventViewItem.session
                        CourseNavigationParams(
                            session.id,
                            NavigationSource.Default,
                            BottomSheetNavigationSource.TrackInPack,
                            session.packId,
                            null,
                        )
                    }
                }
                navigate(NavigateToContentOptions(params))
                effectNoOp()
            }
            is CollectionFilterSelected -> {
                val selected = event

                // Nothing happens unless the state is ViewLoaded and both the collection and its
                // id are non-null.
                if (viewState is ViewLoaded) {
                    viewState.viewItem.collection?.let { viewItem ->
                        viewItem.id?.let { collectionId ->
                            val selectedOption = selected.filterItem.id
                            // Matches the filter item id against ContentKind names ignoring case;
                            // no match gives null, and the log then shows null.
                            val sortingOption = ContentKind.entries.find {
                                it.name.equals(
                                    selectedOption,
                                    ignoreCase = true
                                )
                            }
                            Logger2.instance.log("Set sorting option for collection $collectionId to $sortingOption")
                            val sortingOptions = collectionSortingOptionManager.sortingOptions
                            val existingInput = sortingOptions.j()
                            // Starts from j()'s value, or an empty map if that is null. A match
                            // adds or replaces the collection's entry, and no match removes it.
                            // From {A to k1}, a match k2 for A gives {A to k2}, no match for A
                            // gives {}, and no match for B leaves {A to k1}.
                            val fresh = (existingInput ?: emptyMap()).let { current ->
                                if (sortingOption != null) {
                                    current + (collectionId to sortingOption)
                                } else {
                                    current - collectionId
                                }
                            }
                            // The new map is pushed with onNext even when it equals the old one.
                            sortingOptions.onNext(fresh)
                        }
                    }
                }
                effectNoOp()
            }
        }
        return io.reactivex.rxjava3.core.Flowable.empty()
    }

    /**
     * Logs a ButtonBarAction for the bar at index, with the view item's title as screen name and
     * the bar's label and itemId as filter name and id. The index must lie within buttonBars, and
     * that element must be a BarItem, or the lookup or cast throws.
     */
    fun logButtonBarAction(
        viewItem: WidgetButtonBarTabViewItem,
        index: Int,
        action: Action
    ) {
        ButtonBarAction(
            barId = viewItem.id,
            screenName = viewItem.title,
            filterName = (viewItem.buttonBars[index] as BarItem).label,
            filterId = (viewItem.buttonBars[index] as BarItem).itemId,
            action = action,
        ).let {
            analyticsManager.logEvent(it)
        }
    }
}
