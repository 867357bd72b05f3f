package app.search3

import course3.GetCourseByIdUseCase
import app.screen.CourseNavigationParams
import app.screen.PackNavigationParams
import app.screen.PlaylistNavigationParams
import app.course.usecase.CourseOrPackParams
import app.course.usecase.GetCourseOrDetailsUseCase
import app.home.state.ObserveExtendedElveLixUseCase
import caldelix.IsUserEnrolledInIc3Variant
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.addTo
import app.dispatch5.BuildExtendedCaldeLixMeditationUseCase
import app.network.NetworkManager
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.ButtonPress
import org.quasania.android.analytics.events.SearchPickResult
import org.quasania.android.analytics.events.SearchSelectTag
import org.quasania.android.analytics.navigation.AnalyticsNavigationTracker
import org.quasania.presentation.analytics.SearchResult
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationSource
import app.mapping6.TrackPlaybackMapper
import app.flow3.EventProcessor
import app.analytics5.SearchResultSelectedEvent
import searchfilter.SearchFilterOption
import searchfilter.SearchFilterOptionType
import searchmanager.ExploreTracker
import searchmanager.SearchAnalyticsAction
import searchmanager.SearchFilterEntry
import app.playlist3.SessionRowViewItem

class SearchPresenter(
    private val getAuthorDetails: GetCourseByIdUseCase,
    private val getStoredCourseById: GetCourseOrDetailsUseCase,
    private val isUserEnrolledInIC3VariantUseCase: IsUserEnrolledInIc3Variant,
    private val isElveLixDismissedUseCase: ObserveExtendedElveLixUseCase,
    private val buildExtendedCaldeLixMeditationUseCase: BuildExtendedCaldeLixMeditationUseCase,
    private val authorDetailsDomainMapper: AuthorDetailsMapper,
    private val trackPlaybackStateDomainMapper: TrackPlaybackMapper,
    private val searchManager: ExploreTracker,
    private val analyticsManager: AnalyticsManager,
    private val networkManager: NetworkManager,
) : EventProcessor<SearchViewState, SearchEvent2>() {

    override fun process(state: SearchViewState, event: SearchEvent2): Flowable<SearchViewState> =
        when (event) {
            is ClearQueryClicked -> {
                searchManager.clearSearch(SearchAnalyticsAction.X)
                val viewLoaded = state as ViewLoaded
                Flowable.just(
                    viewLoaded.copy(
                        viewItem = viewLoaded.viewItem.copy(
                            query = "",
                            isLoading = false,
                            results = emptyList(),
                        ),
                    ),
                )
            }
            is QueryChanged -> when {
                // A query that equals the stored one after trimming emits nothing, so typing
                // trailing spaces does not start a second search.
                event.query.trim() == searchManager.state.query -> EmptyResult
                // Offline, the query is not stored in the search manager, so the same text can be
                // searched again once connected.
                !networkManager.isConnected() -> loadState(state, true)
                else -> {
                    searchManager.updateQuery(event.query.trim())

                    val prevViewState = state as ViewLoaded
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
                    // Analytics positions are 1-based; the event position is 0-based.
                    val index = event.position + 1
                    // Names are joined as "[a, b]"; with no filter of this type the result is
                    // "[]".
                    val contentLengthFilters =
                        searchManager.state.filters
                            .filter { it.type == searchmanager.SearchFilterType.ContentLength }
                            .joinToString(prefix = "[", postfix = "]") { it.name }
                    val contentTypeFilters =
                        searchManager.state.filters
                            .filter { it.type == searchmanager.SearchFilterType.ContentType }
                            .joinToString(prefix = "[", postfix = "]") { it.name }

                    analyticsManager.logEvent(

                        SearchSelectTag(
                            query = suggestion,
                            index = index,
                            durationFilters = contentLengthFilters,
                            typeFilters = contentTypeFilters,
                        ),
                    )

                    searchManager.updateQuery(suggestion)
                    val viewLoaded = (state as ViewLoaded)
                    Flowable.just(
                        viewLoaded.copy(
                            viewItem = viewLoaded.viewItem.copy(
                                query = suggestion,
                                isLoading = true,
                                showSuggestions = false,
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
                // An item missing from the Algolia index map is reported at position 0.
                val index = prevViewState.viewItem.algoliaMetadata.indexes[item.id] ?: 0
                val query = prevViewState.viewItem.query
                analyticsManager.logSearchEvent(
                    SearchResultSelectedEvent(
                        objectID = item.id,
                        position = index,
                        searchTerm = query,
                        algoliaQueryId = prevViewState.viewItem.algoliaMetadata.queryID,
                    ),
                )

                val searchFilter = prevViewState.viewItem.results
                val sectionHeaders = searchFilter.filterIsInstance<SectionHeader>()
                // Position of the item's section among the headers, or -1 when the item type has
                // no section or no header matches; the +1 below turns that into 0.
                val sectionIndex = when (item) {
                    is Session -> SearchItemType.Session
                    is Playlist -> SearchItemType.Playlist
                    is Series -> SearchItemType.Series
                    is Speaker -> SearchItemType.Speaker
                    else -> null
                }?.let { sectionType ->
                    sectionHeaders.indexOfFirst { it.searchSectionHeaderType == sectionType }
                } ?: -1

                // Items are matched by runtime class, so this counts only items of the same kind
                // before the clicked one.
                val sectionItemIndex =
                    searchFilter.filter { it.javaClass == item.javaClass }
                        .indexOfFirst { it.id == item.id }
                // Position among all non-header rows; a missing item gives -1, logged as 0.
                val globalItemIndex =
                    searchFilter.filter { it !is SectionHeader }.indexOfFirst { it.id == item.id }

                val searchState = searchManager.state

                val formattedContentLengthFilters =
                    searchState.filters
                        .filter { it.type == searchmanager.SearchFilterType.ContentLength }
                        .joinToString(prefix = "[", postfix = "]") { it.name }
                val formattedContentTypeFilters =
                    searchManager.state.filters
                        .filter { it.type == searchmanager.SearchFilterType.ContentType }
                        .joinToString(prefix = "[", postfix = "]") { it.name }
                val formattedContentFormatFilters =
                    searchManager.state.filters
                        .filter { it.type == searchmanager.SearchFilterType.ContentFormat }
                        .joinToString(prefix = "[", postfix = "]") { it.name }

                analyticsManager.logEvent(
                    SearchPickResult(
                        query = searchState.query,
                        item = item,
                        results = prevViewState.viewItem,
                        index = event.position + 1,
                        durationsFilter = formattedContentLengthFilters,
                        contentTypeFilter = formattedContentTypeFilters,
                        contentFormatFilter = formattedContentFormatFilters,
                        groupIndex = sectionIndex + 1,
                        itemIndex = sectionItemIndex + 1,
                        categoricalIndex = globalItemIndex + 1,
                    ),
                )

                // The order of these branches matters: an unavailable intro course item goes to
                // the subscribe screen before the lesson check, and intro course items skip the
                // conversation branch.
                when (item) {
                    is Session -> item.sessionRowViewItem.run {
                        when {
                            isCaldeLix && !sessionDetailsStatus.isAvailable -> navigateToTelteRio(
                                id,
                                isLesson,
                            )
                            isCaldeLix && isLesson -> loadSessionDetails(this)
                            isCaldeLix -> {
                                val searchResult = SearchResult(packId)
                                // The extended meditation is built when the user is in the Ic3
                                // variant or the daily settings are not dismissed; without a first
                                // settings value, false is assumed.
                                isUserEnrolledInIC3VariantUseCase.execute()
                                    .zipWith(
                                        isElveLixDismissedUseCase.execute().first(false),
                                        ::Pair,
                                    )
                                    .subscribe(
                                        {
                                            // The daily settings flag counts against the extended
                                            // flow only when it is true.
                                            if (it.first.enrolledVariant?.isIc3 == true || !it.second) {
                                                analyticsManager.logEvent(ButtonPress(ButtonPress.Type.CaldeLixExtendedMed))

                                                buildExtendedCaldeLixMeditationUseCase(
                                                    searchResult,
                                                    BottomSheetNavigationSource.Queue,
                                                    isDailyContentOrProgramV2 = false,
                                                    analyticsMeditationIsFrom = AnalyticsMeditationIsFrom.DAILYPACK,
                                                    shouldSkipFadeOutWhenProgramCompleted = true,
                                                ).subscribe(
                                                    { meditation ->
                                                        navigate(
                                                            CoursePlaybackNavigationParams(
                                                                meditation = meditation,
                                                                searchResult = searchResult,
                                                            ),
                                                        )
                                                    },
                                                    { },
                                                ).addTo(disposables)
                                            } else {
                                                // Otherwise the regular session details are opened.
                                                loadSessionDetails(this)
                                            }
                                        },
                                        { loadSessionDetails(this) },
                                    ).addTo(disposables)
                            }
                            !sessionDetailsStatus.isAvailable -> navigateToTelteRio(
                                id,
                                isLesson,
                            )
                            isConversation -> navigate(NavigateToConversation(id = id))
                            else -> loadSessionDetails(this)
                        }
                    }
                    is Speaker -> getAuthorDetails.execute(item.id)
                        .map { details -> authorDetailsDomainMapper.toViewModel(details) }
                        .subscribe(
                            {
                                navigate(
                                    NavigateToSpeaker(
                                        it.id,
                                        it.name,
                                        it.picture?.regular?.normal,
                                    ),
                                )
                            },
                            { },
                        ).addTo(disposables)
                    is Series -> if (item.isAvailable) {
                        navigate(NavigateToPack(id = item.packId))
                    } else {
                        navigateToTelteRio(id = item.packId, isLesson = false)
                    }
                    is Playlist -> navigate(NavigateToPlaylist(id = item.playlistId))
                    is SectionHeader -> {}
                }
                // Item clicks only trigger navigation and analytics; the view state is not
                // changed.
                EmptyResult
            }
            is SearchFiltersApplied -> when {
                !networkManager.isConnected() -> loadState(state, true)
                else -> {
                    (state as? ViewLoaded)?.let { viewLoaded ->
                        val searchFilters =
                            viewLoaded.viewItem.searchFilter.run {
                                // Time, type and format options are merged in this order into one
                                // list before splitting by enabled and selected.
                                timeFilterOptions + typeFilterOptions + formatFilterOptions
                            }

                        val enabledFilters = searchFilters.filter { it.enabled }

                        val appliedFilters = searchFilters.filter { it.selected }

                        val allFilterEntries = searchFilters.map { it.toViewModel() }
                        val appliedFilterEntries = appliedFilters.map { it.toViewModel() }
                        val enabledFilterEntries = enabledFilters.map { it.toViewModel() }

                        searchManager.applyFilters(
                            filterWhiteList = allFilterEntries,
                            appliedFilters = appliedFilterEntries,
                            enabledFilters = viewLoaded.viewItem.searchFilter.enabledFilters,
                            appliedPacks = null,
                        )
                        analyticsManager.logEvent(
                            ButtonPress(ButtonPress.Type.SearchFilter(viewLoaded.viewItem.query)),
                        )
                        navigate(CoursePlaybackViewModel)
                    }
                    EmptyResult
                }
            }
            is SearchCleared -> {
                // The query is reset before leaving so the next visit starts with an empty search.
                searchManager.updateQuery("")
                navigate(ContentLists)
                EmptyResult
            }
            is ThreeDotMenuClicked -> {
                val contentOptionsPrepareForNavigationParams = when (val item = event.item) {
                    is Session -> CourseNavigationParams(
                        itemId = item.id,
                        searchResult = SearchResult(
                            when {
                                // For conversations the item's own id is used as the search result
                                // id, since the pack id is meant for pack content.
                                item.sessionRowViewItem.isConversation -> item.id
                                else -> item.sessionRowViewItem.packId
                            },
                        ),
                        source = BottomSheetNavigationSource.TrackInSearch,
                        packId = item.sessionRowViewItem.packId,
                    )
                    is Series -> PackNavigationParams(
                        item.packId,
                        SearchResult(item.packId),
                        BottomSheetNavigationSource.Pack,
                    )
                    is Playlist -> PlaylistNavigationParams(
                        id = item.playlistId,
                        searchResult = SearchResult(item.playlistId),
                        source = BottomSheetNavigationSource.Playlist,
                    )
                    else -> null
                }

                // Speakers and section headers have no options menu, so nothing is navigated for
                // them.
                contentOptionsPrepareForNavigationParams?.let {
                    navigate(NavigateToContentOptions(contentOptionsPrepareForNavigationParams))
                }
                EmptyResult
            }
        }

    // Maps a filter option of the search view to the filter entry kept by the search manager.
    private fun SearchFilterOption.toViewModel(): SearchFilterEntry =
        SearchFilterEntry(
            id = id,
            name = title,
            type = when (type) {
                // An exhaustive mapping; a new option type will not compile until it is mapped
                // here.
                SearchFilterOptionType.ContentFormat -> searchmanager.SearchFilterType.ContentFormat
                SearchFilterOptionType.ContentLength -> searchmanager.SearchFilterType.ContentLength
                SearchFilterOptionType.ContentType -> searchmanager.SearchFilterType.ContentType
            },
        )

    private fun loadSessionDetails(item: SessionRowViewItem) {
        // A playing track opens the audio screen first, and the details lookup below still runs.
        if (item.isTrackPlaying) {
            navigate(DailyAudioAdapter)
        }

        // Only the first emitted value is used; an empty source or an error is swallowed without
        // navigation.
        getStoredCourseById.execute(CourseOrPackParams(item.id, item.packId))
            .firstOrError()
            .map { details ->
                trackPlaybackStateDomainMapper.toViewModel(details)
                NavigateToCourseT(
                    itemId = item.id,
                    searchResult = SearchResult(item.packId),
                    packId = item.packId,
                )
            }
            .subscribe(
                { navigate(it) },
                { },
            ).addTo(disposables)
    }

    private fun navigateToTelteRio(
        id: String,
        isLesson: Boolean,
    ) {
        // The subscribe prompt is always logged as coming from the Explore root, whichever item
        // led here.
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
     * Offline handling keeps the current state kind and only toggles the offline flag.
     */
    private fun loadState(state: SearchViewState, isOffline: Boolean): Flowable<SearchViewState> = when (state) {
        is ViewError -> Flowable.just(ViewError(isOffline))
        is ViewLoaded -> Flowable.just(state.copy(isSearchOfflineAlertVisible = isOffline))
    }
}
