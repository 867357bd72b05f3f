/*
 * Turns search screen events into a Flowable of view states, logging analytics and starting
 * navigation along the way. The public process casts the generic scope and content to
 * SearchViewState and SearchEvent2 and passes them to the private process, which branches on the
 * event type. The query and the selected filters live in the search manager, whose state the
 * branches read back after updating it. New states are copies of the incoming ViewLoaded. Item
 * clicks use loadSessionDetails and navigateToTelteRio and register their subscriptions in
 * disposables.
 */
package app.search3

import app.flow3.ComposableContent
import app.flow3.ComposableScope
import io.reactivex.rxjava3.core.Flowable
import app.network.NetworkManager
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.ButtonPress
import org.quasania.android.analytics.events.SearchPickResult
import org.quasania.android.analytics.events.SearchSelectTag
import org.quasania.android.analytics.navigation.AnalyticsNavigationTracker
import org.quasania.presentation.analytics.SearchResult
import app.flow3.EventProcessor
import app.analytics5.SearchResultSelectedEvent
import app.search4.ExploreTracker
import app.search4.SearchAnalyticsAction
import app.playlist3.SessionRowViewItem
import app.screen.CourseNavigationParams
import app.screen.PackNavigationParams
import app.screen.PlaylistNavigationParams
import app.author.AuthorDataStore
import app.checkout.TrackSource
import app.course.usecase.CourseOrPackParams
import app.course.usecase.GetCourseOrDetailsUseCase
import app.mapping6.CourseSourceParams
import app.mapping6.TrackPlaybackMapper
import app.util.optional.Optional2
import course2.CourseModel
import org.quasania.android.main.player.options.dialog.view.bottomsheetdialog.BottomSheetNavigationSource

/**
 * The search screen's events. Its other-version steps (a caldelix session's extended meditation, the
 * options sheet's params) stand in SearchPresenterUnmapped.kt, with the constructor arguments only
 * they read.
 */
class SearchPresenter(
    private val searchManager: ExploreTracker,
    private val analyticsManager: AnalyticsManager,
    private val networkManager: NetworkManager,
    private val getStoredCourseById: GetCourseOrDetailsUseCase,
    private val trackPlaybackStateDomainMapper: TrackPlaybackMapper,
    private val getAuthorDetails: AuthorDataStore,
    private val coursePlayback: app.navigation5.CoursePlayback,
) : EventProcessor() {

    /**
     * The casts throw ClassCastException if any other state or event type is passed in.
     */
    override fun process(state: ComposableScope, event: ComposableContent): Flowable<out Any> =
        process(state as SearchViewState, event as SearchEvent2)

    private fun process(state: SearchViewState, event: SearchEvent2): Flowable<SearchViewState> =
        when (event) {
            is ClearQueryClicked -> {
                // The cleared query's search (the view model's, at once) empties the results and shows
                // the top searches again; a copy of this state would land after it and hide them.
                searchManager.clearQuery(SearchAnalyticsAction.X)
                noChange()
            }
            is QueryChanged -> when {
                // Comparing the trimmed text with the stored query drops edits that only change
                // surrounding spaces. For example, "yoga " after "yoga" starts no new search.
                event.query.trim() == searchManager.state.query -> noChange()
                // Offline, the query is not forwarded, and loadState only raises the offline alert
                // on the current state.
                !networkManager.isConnected() -> loadState(state, true)
                else -> {
                    // Handing the trimmed query to the manager starts the search, and the returned
                    // state only marks loading.
                    searchManager.updateQuery(event.query.trim())

                    // Online query changes assume a loaded view, and any other state makes this
                    // cast throw.
                    val prevViewState = state as ViewLoaded
                    // isLoading is true only for text that is not blank after trimming, so a query
                    // of only spaces shows no loading.
                    Flowable.just(
                        prevViewState.copy(
                            viewItem = prevViewState.viewItem.copy(
                                isLoading = event.query.trim().isNotEmpty(),
                            ),
                        ),
                    )
                }
            }
            is SuggestionClicked -> when {
                !networkManager.isConnected() -> loadState(state, true)
                else -> {
                    val suggestion = event.suggestion
                    // Positions are logged one-based, so the first suggestion, at position 0, is
                    // logged as 1.
                    val index = event.position + 1
                    // The titles of the selected ContentLength filters join into a bracketed list.
                    // For example, Short and Long give "[Short, Long]", and no such filter gives
                    // "[]".
                    val contentLengthFilters =
                        searchManager.state.selectedFilters
                            .filter { it.type == app.search4.SearchFilterType.ContentLength }
                            .joinToString(prefix = "[", postfix = "]") { it.title }
                    val contentTypeFilters =
                        searchManager.state.selectedFilters
                            .filter { it.type == app.search4.SearchFilterType.ContentType }
                            .joinToString(prefix = "[", postfix = "]") { it.title }

                    analyticsManager.logEvent(

                        SearchSelectTag(
                            query = suggestion,
                            position = index,
                            selectedFilterLength = contentLengthFilters,
                            selectedFilterType = contentTypeFilters,
                        ),
                    )

                    // The suggestion goes to the manager untrimmed, unlike typed text. The view
                    // shows it as the query and hides the suggestion list.
                    searchManager.updateQuery(suggestion)
                    val viewLoaded = (state as ViewLoaded)
                    Flowable.just(
                        viewLoaded.copy(
                            viewItem = viewLoaded.viewItem.copy(
                                query = suggestion,
                                isLoading = true,
                                isSuggestionsVisible = false,
                            ),
                        ),
                    )
                }
            }
            is SearchInitialized -> loadState(state, false)
            is ItemClicked -> {
                val prevViewState = state as ViewLoaded
                // log item clicked
                val item = event.item
                // The logged position is looked up in the Algolia index map by the item's id, and
                // an id missing from the map logs 0.
                val index = prevViewState.viewItem.algoliaMetadata.indexes[item.id] ?: 0
                val query = prevViewState.viewItem.query
                analyticsManager.logSearchEvent(
                    SearchResultSelectedEvent(
                        objectID = item.id,
                        position = index,
                        query = query,
                        queryID = prevViewState.viewItem.algoliaMetadata.queryID,
                    ),
                )

                val searchFilter = prevViewState.viewItem.results
                val sectionHeaders = searchFilter.filterIsInstance<SectionHeader>()
                // The group position is the item's section among the SectionHeader rows. For
                // example, a Playlist whose header is the second header gives 1. An item with no
                // matching header, or of any other kind, gives -1.
                val sectionIndex = when (item) {
                    is Session -> SearchItemType.Session
                    is Playlist -> SearchItemType.Playlist
                    is Series -> SearchItemType.Series
                    is Speaker -> SearchItemType.Speaker
                    else -> null
                }?.let { sectionType ->
                    sectionHeaders.indexOfFirst { it.searchSectionHeaderType == sectionType }
                } ?: -1

                // The relative position counts only results of the clicked item's exact class. For
                // example, the third Session in the list gives 2, whatever lies between.
                val sectionItemIndex =
                    searchFilter.filter { it.javaClass == item.javaClass }
                        .indexOfFirst { it.id == item.id }
                // The absolute position skips headers. For example, in [Header, Playlist,
                // Playlist, Header, Session] the session gives 2.
                val globalItemIndex =
                    searchFilter.filter { it !is SectionHeader }.indexOfFirst { it.id == item.id }

                // This snapshot supplies the query and the length filters, while the type and
                // format filters read the manager's state again.
                val searchState = searchManager.state

                val formattedContentLengthFilters =
                    searchState.selectedFilters
                        .filter { it.type == app.search4.SearchFilterType.ContentLength }
                        .joinToString(prefix = "[", postfix = "]") { it.title }
                val formattedContentTypeFilters =
                    searchManager.state.selectedFilters
                        .filter { it.type == app.search4.SearchFilterType.ContentType }
                        .joinToString(prefix = "[", postfix = "]") { it.title }
                val formattedContentFormatFilters =
                    searchManager.state.selectedFilters
                        .filter { it.type == app.search4.SearchFilterType.ContentFormat }
                        .joinToString(prefix = "[", postfix = "]") { it.title }

                // Each +1 turns a zero-based index into a one-based position, so a -1 for not
                // found is logged as 0.
                analyticsManager.logEvent(
                    SearchPickResult(
                        query = searchState.query,
                        searchResultViewItem = item,
                        searchViewItem = prevViewState.viewItem,
                        resultPosition = event.position + 1,
                        filterLength = formattedContentLengthFilters,
                        filterType = formattedContentTypeFilters,
                        filterFormat = formattedContentFormatFilters,
                        resultGroupPosition = sectionIndex + 1,
                        resultPositionRel = sectionItemIndex + 1,
                        resultPositionAbs = globalItemIndex + 1,
                    ),
                )

                when (item) {
                    is Session -> item.sessionRowViewItem.run {
                        when {
                            // The order of the cases matters. An unavailable CaldeLix session
                            // reaches TelteRio before the CaldeLix playback case. Any other
                            // unavailable session reaches TelteRio before the conversation and
                            // details cases are tried.
                            isCaldeLix && !sessionDetailsStatus.isAvailable -> navigateToTelteRio(
                                id,
                                isLesson,
                            )
                            // An intro course's session plays as from Home: its meditation opens the
                            // intro's settings sheet for the user in its variant (for the extended
                            // meditation of SearchPresenterUnmapped.kt), its lesson plays.
                            isCaldeLix -> disposables.add(coursePlayback.play(id, packId, SearchResult(packId)))
                            !sessionDetailsStatus.isAvailable -> navigateToTelteRio(
                                id,
                                isLesson,
                            )
                            // An available conversation opens its own screen instead of loading
                            // course details.
                            isConversation -> navigate(NavigateToConversation(id = id))
                            else -> loadSessionDetails(this)
                        }
                    }
                    // A speaker's screen opens on the speaker as the author store holds them.
                    is Speaker -> disposables.add(
                        getAuthorDetails.getAuthorsByIds(listOf(item.id)).subscribe({ found ->
                            found.firstOrNull()?.let {
                                // Only the first author found is used, mapped to a model and then
                                // to a view item. An empty result, or an error caught by the empty
                                // handler, navigates nowhere.
                                navigate(NavigateToSpeaker(AuthorDetailsMapper.toViewItem(app.author.AuthorDetailsMapper().toModel(it))))
                            }
                        }, { }),
                    )
                    is Series -> if (item.isAvailable) {
                        navigate(NavigateToPack(id = item.id))
                    } else {
                        // An unavailable series goes to TelteRio as a non-lesson and logs the same
                        // ButtonPress as an unavailable session.
                        navigateToTelteRio(id = item.id, isLesson = false)
                    }
                    is Playlist -> navigate(NavigateToPlaylist(id = item.id))
                    is SectionHeader -> {}
                }
                // An item click never changes the state. Its effects are the logging, the
                // navigation and the subscriptions kept in disposables.
                noChange()
            }
            is SearchFiltersApplied -> noChange()
            is SearchCleared -> {
                // Emptying the manager's query before going back means the manager holds no query
                // once the screen is left.
                searchManager.updateQuery("")
                navigate(NavigateBack)
                noChange()
            }
            // A session's more button opens its content options sheet; a series' or a playlist's sheet
            // waits on its params' classes (SearchPresenterUnmapped.kt).
            is ThreeDotMenuClicked -> {
                val params = when (val item = event.item) {
                    is Session -> {
                        // A conversation uses its own id as the search result id, and any other
                        // session uses its pack's id.
                        val resultId = if (item.sessionRowViewItem.isConversation) item.id else item.sessionRowViewItem.packId
                        CourseNavigationParams(
                            item.id, SearchResult(resultId), BottomSheetNavigationSource.TrackInSearch, item.sessionRowViewItem.packId, null,
                        )
                    }
                    is Series -> PackNavigationParams(item.id, SearchResult(item.id), BottomSheetNavigationSource.Pack)
                    is Playlist -> PlaylistNavigationParams(item.id, SearchResult(item.id), BottomSheetNavigationSource.Playlist)
                    // Speakers and section headers have no options menu.
                    else -> null
                }
                params?.let { navigate(NavigateToContentOptions(it)) }
                noChange()
            }
        }

    /**
     * firstOrError keeps only the use case's first emission. A stream that completes empty
     * therefore ends in the error branch and, like any failure, opens the course screen with the
     * session and pack ids.
     */
    private fun loadSessionDetails(item: SessionRowViewItem) {
        // The stored course plays in the player, its source the search result (TrackLoadHandler's
        // mapping); a course the store does not hold opens its pack at the session. The playing
        // track's audio screen (DailyAudioAdapter, opened first in the other version) is in no file.
        disposables.add(
            getStoredCourseById.buildSingle(CourseOrPackParams(item.id, item.packId)).firstOrError()
                .subscribe({ found ->
                    val course = (found as Optional2<*>).getOrNull() as CourseModel?
                    val source = SearchResult(item.packId)
                    // getOrNull gives null for an empty Optional2, which picks NavigateToCourseT.
                    // A found course is mapped with its TrackSource into a playback state for the
                    // player.
                    navigate(
                        course?.let { NavigateToPlayer(trackPlaybackStateDomainMapper.toPlaybackState(CourseSourceParams(it, TrackSource(source)))) }
                            ?: NavigateToCourseT(itemId = item.id, searchResult = source, packId = item.packId),
                    )
                }, {
                    // A failure opens the same course screen as a course that is not found, with
                    // the pack id as the search result.
                    navigate(NavigateToCourseT(itemId = item.id, searchResult = SearchResult(item.packId), packId = item.packId))
                }),
        )
    }

    /**
     * Each unavailable item reaches TelteRio through here, so every such click first logs a
     * ButtonPress tagged with the Explore root.
     */
    private fun navigateToTelteRio(
        id: String,
        isLesson: Boolean,
    ) {
        analyticsManager.logEvent(
            ButtonPress(
                ButtonPress.Type.TelteRio(
                    AnalyticsNavigationTracker.AnalyticsNavigationState.Root.Type.Explore,
                ),
            ),
        )
        navigate(NavigateToTelteRio(id, isLesson))
    }

    /**
     * An error state is rebuilt and a loaded state is copied, each with the offline flag. An empty
     * state comes back unchanged. Initialization passes false, which clears an alert raised
     * earlier.
     */
    private fun loadState(state: SearchViewState, isOffline: Boolean): Flowable<SearchViewState> = when (state) {
        is ViewError -> Flowable.just(ViewError(isOffline))
        is ViewLoaded -> Flowable.just(state.copy(isSearchOfflineAlertVisible = isOffline))
        is SearchViewStateEmpty -> Flowable.just(state)
    }
}
