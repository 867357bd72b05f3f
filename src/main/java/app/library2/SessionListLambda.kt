/*
 * Builds and reduces the bookmarks library screen state for BookmarksViewModel behind one function
 * object whose caseId picks the body. Case 0 takes a pair of an Optional and a
 * SortingOptionViewItem and returns a Flowable that merges bookmarked packs, playlists, programs
 * and sessions with a sorting-processor stream and tab-bar changes. Case 1 turns a BookmarksData
 * snapshot into EmptyState, OnlySavedSessions or ViewLoaded, and case 2 writes a SessionsListState
 * into viewState. The remaining cases forward a tapped item, filter list or sort choice to
 * sendEvent. Each input is cast to the type its case expects, so a mismatched argument throws
 * ClassCastException.
 */
package app.library2

import actions.SessionAction
import actions.SessionActionRequest
import app.bookmark2.ClipWithCourse
import app.bookmark2.CourseItem
import app.util.optional.Optional
import app.util.optional.Success
import app.course.download.ConnectionCallable
import app.course.download.MappedFunction
import filtering.ItemsHolder
import app.home.navigation.ReceiverBridge
import io.reactivex.rxjava3.core.Flowable
import app.mylibrary.MyLibrarySeriesViewItem
import app.mylibrary.MyLibrarySortingViewItem
import mylibrary.SeriesType
import app.mylibrary.SortItem
import app.navigation7.TabBarManagerImpl
import ui.pillbar.PillBarViewItem
import app.mylibrary.SessionFilterType
import app.content.target.SortOrder
import app.sorting2.SortingOptionViewItem

// Several small functions share this class; caseId selects which body runs.
class SessionListLambda(
    val viewModel: BookmarksViewModel,
    val caseId: Int,
) : (Any?) -> Any {
    /**
     * The cases that only cause side effects return Unit because the declared result type is Any;
     * only cases 0 and 1 return values that carry data.
     */
    override fun invoke(p1: Any?): Any =
        when (caseId) {
            0 -> {
                // The pair's two halves are captured by the mapping functions below, so each call
                // builds a new pipeline bound to that Optional and that sorting option.
                val pair = p1 as Pair<*, *>
                val first = pair.first

                first as Optional<*>

                val second = pair.second

                second as SortingOptionViewItem

                val packsFlow = viewModel.getBookmarkedPacks.buildSingle(null)

                val playlistsFlow = viewModel.getBookmarkedPlaylist.buildSingle(null)

                val programsFlow = viewModel.getBookmarkedPrograms.buildSingle(null)

                val combiner = CollectionAdapter(0)

                // combineLatest emits only after all three bookmark sources have emitted once,
                // then again whenever any of them emits, handing the latest three values to the
                // combiner.
                val combined =
                    Flowable.combineLatest(
                        packsFlow,
                        playlistsFlow,
                        programsFlow,
                        MappedFunction(
                            combiner,
                            25,
                        ),
                    )

                // On every combined emission the bookmarks are mapped first with the pair's
                // Optional and then with its sorting option, in that order.
                val filtered =
                    combined.map(
                        MappedFunction(
                            ConnectionCallable(
                                2,
                                first,
                                viewModel,
                            ),
                            26,
                        ),
                    )

                val contentTypes =
                    filtered.map(
                        MappedFunction(
                            ConnectionCallable(
                                3,
                                second,
                                viewModel,
                            ),
                            27,
                        ),
                    )

                val selectedFilter = viewModel.getBookmarkedSessions.buildSingle(null)

                // The sorting processor is asked for its stream with a NewSaveMySessions request;
                // that stream becomes the third input of the final combine.
                val tabState =
                    viewModel.sortingProcessor.buildSingle(
                        SessionAction.NewSaveMySessions.let { action ->
                            SessionActionRequest(
                                action,
                                false,
                            )
                        },
                    )

                val tabBar =
                    (viewModel.tabBarManager as TabBarManagerImpl).observeTabChanges()

                // Each tab change is passed through BookmarksViewModel.handleTabBarState, and the
                // result becomes the fourth input of the final combine.
                val selectedSort =
                    tabBar.map(
                        FunctionWrapper(
                            ReceiverBridge(
                                1,
                                viewModel,
                                BookmarksViewModel::class.java,
                                "handleTabBarState",
                                "handleTabBarState(Lorg/quasania/android/domain/common/Optional;)I",
                                0,
                                9,
                            ),
                            2,
                        ),
                    )

                // No state is emitted until all four inputs have emitted at least once;
                // ContentCombiner also receives the original pair halves alongside the latest
                // values.
                Flowable.combineLatest(
                    contentTypes,
                    selectedFilter,
                    tabState,
                    selectedSort,
                    MappedFunction(
                        ContentCombiner(
                            first,
                            second,
                            0,
                        ),
                        24,
                    ),
                )
            }

            1 -> {
                val params = p1 as BookmarksData
                val selectedFilter = params.selectedFilter
                val scrollEventId = params.scrollEventId
                val bookmarkedSessions = params.bookmarkedSessions

                // Filter items are matched to SessionFilterType by id; ids with no match are
                // dropped, and an absent filter counts as not selected.
                val isSeriesFilterSelected =
                    selectedFilter.getOrNull()?.items?.mapNotNull { item ->
                        SessionFilterType.findByName(item.id)
                    }?.contains(SessionFilterType.Series) == true
                val isDownloadedFilterSelected =
                    selectedFilter.getOrNull()?.items?.mapNotNull { item ->
                        SessionFilterType.findByName(item.id)
                    }?.contains(
                        SessionFilterType.Downloaded,
                    ) == true
                // True when no CourseItem or ClipWithCourse among the bookmarks is downloaded; an
                // empty bookmarks list also gives true.
                val hasNoDownloadedSession = bookmarkedSessions.none { domainModelWithContext ->
                    (domainModelWithContext is CourseItem && domainModelWithContext.courseModel.isDownloaded) ||
                        (domainModelWithContext is ClipWithCourse && domainModelWithContext.courseModel.isDownloaded)
                }

                // Saved sessions are hidden under the series filter, or under the downloaded filter when nothing is downloaded.
                val hideSavedSessions =
                    isSeriesFilterSelected || (isDownloadedFilterSelected && hasNoDownloadedSession)

                // A null mapping result throws NullPointerException instead of passing on a
                // missing list.
                val seriesList =
                    viewModel.myLibrarySeriesDomainMapper.map(
                        SeriesSessionsParams(params.content, bookmarkedSessions),
                    ) ?: throw NullPointerException()

                // The MySavedSessions series is dropped only when hideSavedSessions is true; for
                // example, with the Downloaded filter on and no downloaded session, that series is
                // removed and the others stay. Any element that is not a MyLibrarySeriesViewItem
                // throws ClassCastException.
                val list =
                    (seriesList as Iterable<*>).filterNot {
                        it as MyLibrarySeriesViewItem
                        hideSavedSessions && it.seriesType == SeriesType.MySavedSessions
                    } as List<MyLibrarySeriesViewItem>

                // With a filter present but nothing left, the filters are cleared before
                // EmptyState is returned; without a filter the empty state is returned and nothing
                // is cleared.
                if (selectedFilter is Success && list.isEmpty()) {
                    viewModel.filteringOptionManager.clearFilters()
                    EmptyState
                } else if (list.isEmpty()) {
                    EmptyState
                } else if (params.isFiltering && list.all { domainModelWithContext ->
                        domainModelWithContext.seriesType == SeriesType.MySavedSessions
                    }
                ) {
                    // Reached only when filtering and every remaining series is MySavedSessions;
                    // earlier branches have handled the empty list, so list.first() below has an
                    // element.
                    val onlyContentTypeDomainMapper =
                        viewModel.filteringDomainMapper.map(
                            ItemsHolder(list, selectedFilter.getOrNull()),
                        ) ?: throw NullPointerException()

                    OnlySavedSessions(list.first(), onlyContentTypeDomainMapper as PillBarViewItem, scrollEventId)
                } else {
                    val onlyContentTypeDomainMapper =
                        viewModel.filteringDomainMapper.map(
                            ItemsHolder(list, selectedFilter.getOrNull()),
                        ) ?: throw NullPointerException()

                    val listType2 = params.selectedSort
                    // Every SortOrder entry becomes a SortItem keyed by its name, so the options
                    // follow the enum's declaration order.
                    val items2 = SortOrder.entries
                    val tmp2 = items2.map { kv2 -> SortItem(kv2.name, kv2.title) }

                    // The current option is the entry whose name equals the selected sort's
                    // optionId; if no name matches, the first SortOrder entry becomes current.
                    val currentSortingViewItem2 =
                        tmp2.firstOrNull { optionViewItem2 ->
                            optionViewItem2.id == listType2.optionId
                        } ?: tmp2.first()

                    val sortingViewItem2 = MyLibrarySortingViewItem(tmp2, currentSortingViewItem2)

                    ViewLoaded(
                        LibraryRootViewItem(list, onlyContentTypeDomainMapper as PillBarViewItem, sortingViewItem2),
                        scrollEventId,
                    )
                }
            }

            2 -> {
                viewModel.viewState.update(p1 as SessionsListState)
                Unit
            }

            3 -> {
                val params = p1 as MyLibrarySeriesViewItem
                // Cases 3 and 8 both send ThreeDotsMenuItem for the given series item.
                viewModel.sendEvent(ThreeDotsMenuItem(params))
                Unit
            }

            4 -> {
                // Cases 4 and 6 send the same FilterSelected event; the list's element type is not
                // checked here.
                viewModel.sendEvent(FilterSelected(p1 as List<*>))
                Unit
            }

            5 -> {
                val params = p1 as MyLibrarySeriesViewItem
                // Case 5 and every caseId outside 0 to 8 send NavigateToSelection for the series
                // item.
                viewModel.sendEvent(NavigateToSelection(params))
                Unit
            }

            6 -> {
                viewModel.sendEvent(FilterSelected(p1 as List<*>))
                Unit
            }

            7 -> {
                val sortItem = p1 as SortItem
                viewModel.sendEvent(SortingSelected(sortItem))
                Unit
            }

            8 -> {
                val action = p1 as MyLibrarySeriesViewItem
                viewModel.sendEvent(ThreeDotsMenuItem(action))
                Unit
            }

            else -> {
                val item = p1 as MyLibrarySeriesViewItem
                viewModel.sendEvent(NavigateToSelection(item))
                Unit
            }
        }
}
