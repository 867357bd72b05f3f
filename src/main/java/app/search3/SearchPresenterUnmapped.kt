/*
 * Steps of SearchPresenter moved out of it, left out of the build: they stand on another version's
 * classes that don't build (ObserveExtendedElveLixUseCase,
 * BuildExtendedCaldeLixMeditationUseCase, searchfilter.SearchFilterOption,
 * ExploreTracker.applyFilters) or on navigation commands no file names (CoursePlaybackNavigationParams,
 * DailyAudioAdapter as a command). The presenter's imports and constructor were:
 *
 *   import course3.GetCourseByIdUseCase
 *   import app.screen.CourseNavigationParams
 *   import app.screen.PackNavigationParams
 *   import app.screen.PlaylistNavigationParams
 *   import app.course.usecase.CourseOrPackParams
 *   import app.course.usecase.GetCourseOrDetailsUseCase
 *   import app.home.state.ObserveExtendedElveLixUseCase
 *   import caldelix.IsUserEnrolledInIc3Variant
 *   import io.reactivex.rxjava3.core.Flowable
 *   import io.reactivex.rxjava3.kotlin.addTo
 *   import app.dispatch5.BuildExtendedCaldeLixMeditationUseCase
 *   import app.network.NetworkManager
 *   import org.quasania.android.analytics.AnalyticsManager
 *   import org.quasania.android.analytics.events.ButtonPress
 *   import org.quasania.android.analytics.events.SearchPickResult
 *   import org.quasania.android.analytics.events.SearchSelectTag
 *   import org.quasania.android.analytics.navigation.AnalyticsNavigationTracker
 *   import org.quasania.presentation.analytics.SearchResult
 *   import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationSource
 *   import app.mapping6.TrackPlaybackMapper
 *   import app.flow3.EventProcessor
 *   import app.analytics5.SearchResultSelectedEvent
 *   import searchfilter.SearchFilterOption
 *   import searchfilter.SearchFilterOptionType
 *   import searchmanager.ExploreTracker
 *   import searchmanager.SearchAnalyticsAction
 *   import searchmanager.SearchFilterEntry
 *   import app.playlist3.SessionRowViewItem
 *
 *   class SearchPresenter(
 *       private val getAuthorDetails: GetCourseByIdUseCase,
 *       private val getStoredCourseById: GetCourseOrDetailsUseCase,
 *       private val isUserEnrolledInIC3VariantUseCase: IsUserEnrolledInIc3Variant,
 *       private val isElveLixDismissedUseCase: ObserveExtendedElveLixUseCase,
 *       private val buildExtendedCaldeLixMeditationUseCase: BuildExtendedCaldeLixMeditationUseCase,
 *       private val authorDetailsDomainMapper: AuthorDetailsMapper,
 *       private val trackPlaybackStateDomainMapper: TrackPlaybackMapper,
 *       private val searchManager: ExploreTracker,
 *       private val analyticsManager: AnalyticsManager,
 *       private val networkManager: NetworkManager,
 *   ) : EventProcessor<SearchViewState, SearchEvent2>() {
 */

// ItemClicked, a caldelix session that is no lesson (before the availability check):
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
                                                    { loadSessionDetails(this) },
                                                ).addTo(disposables)
                                            } else {
                                                // Otherwise the regular session details are opened.
                                                loadSessionDetails(this)
                                            }
                                        },
                                        { loadSessionDetails(this) },
                                    ).addTo(disposables)
                            }

// SearchFiltersApplied:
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
                    noChange()
                }
            }

// its filter option mapping:
    // Maps a filter option of the search view to the filter entry kept by the search manager.
    private fun SearchFilterOption.toViewModel(): SearchFilterEntry =
        SearchFilterEntry(
            id = id,
            name = title,
            type = when (type) {
                // An exhaustive mapping; a new option type will not compile until it is mapped
                // here.
                SearchFilterOptionType.ContentFormat -> app.search4.SearchFilterType.ContentFormat
                SearchFilterOptionType.ContentLength -> app.search4.SearchFilterType.ContentLength
                SearchFilterOptionType.ContentType -> app.search4.SearchFilterType.ContentType
            },
        )
