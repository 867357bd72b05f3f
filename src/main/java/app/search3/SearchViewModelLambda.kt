/*
 * Holds the steps of SearchViewModel's reactive search flow, with kind selecting the step. Kind 0
 * turns a query into a debounce delay. Kind 2 runs the search and pairs each result with its query
 * model through SearchStateMapper2. Kind 3 unpacks that Tuple3 and produces the flowable of screen
 * output. Kind 4 stores each SearchViewItem as the loaded state, and kind 1 marks the shown view
 * as loading when filters change. The remaining kinds forward user input to handleEvent. Several
 * steps read and replace the view model's shared state object.
 */
package app.search3

import io.reactivex.rxjava3.core.Flowable
import app.rx.flowable.EmptyFlowable
import app.rx.flowable.MappedFlowable
import app.rx.single.MappedSingle
import fitness.settings.RxConsumer
import app.lambda3.LambdaDispatcher
import app.reflection2.DispatchingFunction
import app.searchmodel.ItemModel
import app.search4.SearchAnalyticsAction
import app.searchmodel.SearchFilterEntry
import app.search.SearchFilterModel
import app.search.SearchResult
import app.tuple.Tuple3
import app.util.optional.Optional2
import app.network.NetworkMonitor
import app.course.details.PlayerModeManager2
import app.lambdas.SearchStateLambda
import app.log.Logger2 as Logger
import org.quasania.android.analytics.events.SearchResetQuery
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function1

class SearchViewModelLambda(val viewModel: SearchViewModel, val kind: Int) :
    Function1<Any?, Any?> {
        override fun invoke(p1: Any?): Any? {
            when (kind) {
                0 -> {
                    val itemModel = p1 as ItemModel
                    val b2: Flowable<*>
                    // An empty query gets EmptyFlowable.INSTANCE instead of a delay. With
                    // debounceMillis = 300, any other query gets a timer that fires once after 300
                    // ms.
                    if (itemModel.query.length == 0) {
                        val a3 = Flowable.BUFFER_SIZE
                        b2 = EmptyFlowable.INSTANCE
                    } else {
                        b2 = Flowable.timer(
                            viewModel.debounceMillis,
                            TimeUnit.MILLISECONDS
                        )
                    }

                    return b2
                }

                1 -> {
                    val androidLog = Logger.instance
                    androidLog.debug("Filters changed")
                    val state = viewModel.state
                    // Only a ViewLoaded state is changed; in any other state a filter change
                    // leaves the state untouched.
                    val viewLoaded = state.getValue() as? ViewLoaded
                    if (viewLoaded != null) {
                        val list = viewLoaded.viewItem
                        if (list != null) {
                            val u0 = list.copy(isLoading = true)
                            // A new ViewLoaded wrapping a copied item is set, because the data
                            // class item is not modified in place.
                            state.setValue(ViewLoaded(u0, false))
                        }
                    }

                    return Unit
                }

                2 -> {
                    val itemModel2 = p1 as ItemModel
                    val searchTracker = viewModel.searchManager
                    val state2 = viewModel.state
                    val searchAnalyticsAction = itemModel2.action
                    val a3 = itemModel2.query
                    // A reset event is logged only for the Display, X and Manual actions; a null
                    // or any other action logs nothing.
                    if (searchAnalyticsAction != null) {
                        val reason: SearchResetQuery.Reason? = when (searchAnalyticsAction) {
                            SearchAnalyticsAction.Display -> SearchResetQuery.Reason.Display
                            SearchAnalyticsAction.X -> SearchResetQuery.Reason.X
                            SearchAnalyticsAction.Manual -> SearchResetQuery.Reason.Manual
                            else -> null
                        }

                        if (reason != null) {
                            viewModel.analyticsManager.logEvent(SearchResetQuery(reason))
                        }
                    }

                    val filters: Iterable<SearchFilterEntry> = itemModel2.filters
                    val newList = ArrayList<SearchFilterModel>()

                    // Entries that reverseMap returns as null are dropped, so newList can be
                    // shorter than filters.
                    for (searchFilterEntry in filters) {
                        val r4 = viewModel.searchFilterMapper.reverseMap(searchFilterEntry) as SearchFilterModel?
                        if (r4 != null) {
                            newList.add(r4)
                        }
                    }

                    val q = (state2.getValue() as? ViewLoaded)?.viewItem?.query
                    // When the state is not ViewLoaded, q is null and any query counts as changed.
                    val queryChanged = a3 != q
                    val b: Flowable<*>
                    // Only while the state is still ViewInitial, with an empty query and no mapped
                    // filters, are recent searches loaded and merged with an unfiltered search.
                    // Every other case searches with the mapped filters.
                    if (state2.getValue() is ViewInitial && a3.isEmpty() && newList.isEmpty()) {
                        val recentSearches = searchTracker.recentSearches
                        val h = recentSearches.load(null as String?)
                        val l1 = LambdaDispatcher(7)
                        val e =
                            MappedSingle(h, RxConsumer(l1, 18), 1)
                        val g = searchTracker.search(emptyList())
                        val g2 = Flowable.merge(e.toFlowable(), g)
                        val s =
                            DispatchingFunction(
                                19,
                                SearchStateMapper2(itemModel2, queryChanged, 0)
                            )
                        // Each emission becomes Tuple3(result, itemModel2, queryChanged), the
                        // shape that kind 3 unpacks.
                        b = MappedFlowable(g2, s, 0)
                    } else {
                        val g3 = searchTracker.search(newList)
                        val s2 = DispatchingFunction(
                            20,
                            SearchStateMapper2(itemModel2, queryChanged, 1)
                        )
                        b = MappedFlowable(g3, s2, 0)
                    }

                    return b
                }

                3 -> {
                    val (first, second, third) = p1 as Tuple3<*, *, *>
                    val optional2 = first as Optional2<*>
                    val itemModel3 = second as ItemModel
                    val booleanValue = third as Boolean
                    val searchResult = optional2.getOrNull() as SearchResult?
                    val s5 = searchResult?.query
                    val b3 = viewModel
                    val searchTracker2 = b3.searchManager
                    val state3 = b3.state
                    val b4: Flowable<*>

                    // A result whose query is not the tracker's last search query yields
                    // EmptyFlowable.INSTANCE instead of a view update. For example, a late result
                    // for "ca" after a search for "cat" is dropped. An absent result compares a
                    // null query.
                    if (s5 != searchTracker2.lastSearch.query) {
                        val a3 = Flowable.BUFFER_SIZE
                        b4 = EmptyFlowable.INSTANCE
                    } else {
                        val viewLoaded2 = state3.getValue() as? ViewLoaded
                        if (viewLoaded2 != null) {
                            val searchResult2 = optional2.getOrNull() as SearchResult?
                            val viewLoaded3 = state3.getValue() as? ViewLoaded
                            if (viewLoaded3 != null) {
                                val list2 = viewLoaded3.viewItem
                                val q2 = list2.query
                                // The shortcut needs all three conditions: the device is offline,
                                // the shown query equals this model's query, and a result is
                                // present.
                                if (!(b3.networkManager as NetworkMonitor).isOnline() && q2 == itemModel3.query && searchResult2 != null) {
                                    val results = searchResult2.results
                                    // Offline and nothing found: keep the results already shown
                                    if (results != null && results.isEmpty() && !list2.results.isEmpty()) {
                                        // isLoading is cleared, so the loading flag set by kind 1
                                        // ends while the earlier results stay on screen.
                                        return Flowable.just(
                                            viewLoaded2.viewItem.copy(
                                                isLoading = false
                                            )
                                        )
                                    }
                                }
                            }
                        }

                        // Otherwise each state emitted by the player mode manager is mapped by
                        // SearchStateLambda, which carries the result, the query model and the
                        // queryChanged flag.
                        b4 = MappedFlowable(
                            (b3.playerModeMapper as PlayerModeManager2).observeState(),
                            DispatchingFunction(
                                18,
                                SearchStateLambda(
                                    optional2,
                                    b3,
                                    itemModel3,
                                    booleanValue,
                                    6
                                )
                            ), 0
                        )
                    }

                    return b4
                }

                4 -> {
                    val u1 = p1 as SearchViewItem
                    // Each item replaces the whole state as a new ViewLoaded.
                    viewModel.state.setValue(
                        ViewLoaded(
                            u1,
                            false
                        )
                    )
                    return Unit
                }

                5 -> {
                    // Kinds 5 and 6 behave the same: both forward the text as a QueryChanged
                    // event.
                    viewModel.handleEvent(QueryChanged(p1 as String))
                    return Unit
                }

                6 -> {
                    viewModel.handleEvent(QueryChanged(p1 as String))
                    return Unit
                }

                else -> {
                    // Every kind not matched above, including any negative value, treats the input
                    // as a SearchItem whose three-dot menu was clicked.
                    viewModel.handleEvent(ThreeDotMenuClicked(p1 as SearchItem))
                    return Unit
                }
            }
        }
    }
