/*
 * Turns each history-screen action into navigation, filter updates and analytics, and always
 * answers process with empty(). Filter selections go to the shared filter manager and are logged
 * as one applied-filters event with a flag per known name. Clearing resets the manager and logs
 * the same event with no names. A tapped track either opens the player or gets its playback state
 * built, and the three-dots menu chooses clip or course options by the item's clip flag.
 */
package app.navigation3

import app.checkout.TrackSource
import app.content.target.LibraryFilter
import app.cysavia.CustomizablePromptUseCase
import app.course5.CourseTypeMapper
import app.dispatch2.IdentityStorage
import app.dispatch5.BuildExtendedCaldeLixMeditationUseCase
import app.dispatch5.SearchIndex
import app.filter2.FilterManagerScope
import app.filter2.FilterOption
import app.filter2.SelectedFilterOptionViewItem
import app.flow3.EventProcessor
import app.home.state.ObserveExtendedElveLixUseCase
import app.mapping6.PlaybackStateMapper
import app.mapping6.PlaylistParams2
import app.playlist3.SessionRowViewItem
import app.screen.ClipNavigationParams
import app.screen.CourseNavigationParams
import app.util.optional.Success
import io.reactivex.rxjava3.core.Completable
import fw.g_2
import app.mapper.Mapper
import app.network.NetworkManager
import caldelix.IsUserEnrolledInIc3Variant
import org.quasania.android.analytics.events.HistoryFilterApplied
import org.quasania.presentation.analytics.HistoryAnalyticsSource
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationSource

class HistoryFilterReducer(
    private val buildDefaultMeditationUseCase: SearchIndex,
    private val buildExtendedCaldeLixMeditationUseCase: BuildExtendedCaldeLixMeditationUseCase,
    private val isElveLixDismissedUseCase: ObserveExtendedElveLixUseCase,
    private val isUserEnrolledInIC3VariantUseCase: IsUserEnrolledInIc3Variant,
    private val shouldFireTalvoVioBeforePlaybackUseCase: CustomizablePromptUseCase,
    private val filteringDomainMapper: Mapper,
    private val talvoVioTypeDomainMapper: CourseTypeMapper,
    private val trackDomainMapper: PlaybackStateMapper,
    private val networkManager: NetworkManager,
    private val filteringOptionManager: FilterManagerScope,
    private val playbackHistoryLogger: IdentityStorage,
) : EventProcessor<HistoryState, HistoryAction, NavigationAction>() {

    override fun process(
        state: HistoryState,
        event: HistoryAction,
    ): g_2 {
        // Every branch returns empty(); the work lies in side effects, chiefly navigate calls made
        // before that result is returned, except for a track that is not playing (see below).
        return when (event) {
            is HistoryAction.NavigateToExplore -> {
                navigate(NavigateToExplore)
                return empty()
            }

            is HistoryAction.ClearHistory -> {
                // An empty list contains none of the names, so clearing logs every flag as false.
                filteringOptionManager.clearFilters()
                logHistoryFilters(emptyList())
                return empty()
            }

            is HistoryAction.SelectedFilterOption -> {
                val names = event.filter
                // Names that findByName or the mapper turn into null are dropped, so the selection
                // may hold fewer options than there are names; the raw names, not the mapped
                // options, are what get logged below.
                val selection = names.mapNotNull { LibraryFilter.findByName(it) }
                    .mapNotNull { filteringDomainMapper.convert(it) as FilterOption? }
                    .let { SelectedFilterOptionViewItem(it) }

                filteringOptionManager.setFilterOption(Success(selection))
                logHistoryFilters(names)

                return empty()
            }

            is HistoryAction.OnThreeDotsMenuItemSelected -> {
                val navigationParams: BottomSheetNavigationParams
                // Clips are keyed by effectiveId and courses by id; both carry the item's packId
                // and no meditation type.
                if (event.item.isClip) {
                    navigationParams = ClipNavigationParams(
                        clipId = event.item.effectiveId,
                        analyticsSource = HistoryAnalyticsSource,
                        bottomSheetNavigationSource =
                        BottomSheetNavigationSource.TrackInHistory,
                        packId = event.item.packId,
                        meditationType = null,
                    )
                } else {
                    navigationParams = CourseNavigationParams(
                        courseId = event.item.id,
                        analyticsSource = HistoryAnalyticsSource,
                        bottomSheetNavigationSource =
                        BottomSheetNavigationSource.TrackInHistory,
                        packId = event.item.packId,
                        meditationType = null,
                    )
                }
                navigate(
                    NavigateToContentOptions(
                        params = navigationParams,
                    ),
                )
                return empty()
            }

            is HistoryAction.OnTrackSelected -> {
                val item = event.item
                // A playing track only needs the player screen, which opens at once. Otherwise the
                // playback state is built inside fromAction, which runs only when the returned
                // stream is subscribed, so PlayTrack is sent on subscription and not during
                // process.
                val resultObservable = if (item.isTrackPlaying) {
                    navigate(NavigateToPlaybackScreen)
                    Completable.complete()
                } else {
                    Completable.fromAction { emitTrackPlaybackState(item) }
                }
                resultObservable.andThen(empty())
            }

            is HistoryAction.OnPointEndcapBackToCourseClick -> {
                navigate(NavigateBackToCourse)
                empty()
            }
        }
    }

    /**
     * Sets each analytics flag when its exact, case-sensitive name is in the list; duplicates
     * change nothing and unlisted names are ignored. For example, listOf("Daily", "Clip", "Other")
     * gives daily and clip true and the other five false.
     */
    private fun logHistoryFilters(filters: List<String>) {
        val practice = filters.contains("Practice")
        val theory = filters.contains("Theory")
        val life = filters.contains("Life")
        val daily = filters.contains("Daily")
        val moment = filters.contains("Moment")
        val conversation = filters.contains("Conversation")
        val clip = filters.contains("Clip")


        playbackHistoryLogger.analyticsManager.logEvent(
            HistoryFilterApplied(
                practice = practice,
                theory = theory,
                life = life,
                daily = daily,
                moment = moment,
                conversation = conversation,
                clip = clip,
            ),
        )
    }

    private fun emitTrackPlaybackState(item: SessionRowViewItem) {
        // Playback starts from the single tapped item with an empty playlist, tagged with the
        // history analytics source and with the intro variant off.
        val track = PlaylistParams2(
            trackFocus = item,
            playlist = listOf(),
            trackSource = TrackSource(HistoryAnalyticsSource),
            followIntroVariant = false,
        )
        // The mapped state is sent as a PlayTrack navigation action, not returned.
        val playbackStateToEmit = trackDomainMapper.toPlaybackState(track)
        navigate(PlayTrack(playbackStateToEmit))
    }
}
