package app.library2

import androidx.lifecycle.LiveData
import app.bookmark2.GetBookmarkedCourses
import app.bookmark2.GetBookmarkedPacks
import app.bookmark2.GetBookmarkedSessions
import app.callout.SyncRepository
import app.filter.ObservableTransformers
import app.filter2.FilterOptionStore
import app.filter2.ObservableTransformerCompat
import app.flow3.BaseViewModel
import app.flow3.Navigator
import app.mapper.Mapper
import app.profile4.ObserveSavedPlaylistsUseCase
import app.scroll.ScrollCallbacks
import app.scroll.widgets.TabBarManager
import app.sorting.SortingOptionRepository
import app.util3.subscribeFlowable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.plusAssign

/**
 * Drives the bookmarks screen, rebuilding its state from the selected filter and sort options.
 */
class BookmarksViewModel(
    override val eventProcessor: MultiFeatureEffectHandler,
    private val getBookmarkedSessions: GetBookmarkedSessions,
    private val getBookmarkedPacks: GetBookmarkedPacks,
    private val getBookmarkedPlaylist: ObserveSavedPlaylistsUseCase,
    private val getBookmarkedPrograms: GetBookmarkedCourses,
    private val shouldShowFeatureCallout: SyncRepository,
    private val myLibrarySeriesDomainMapper: Mapper<*, *>,
    private val filteringDomainMapper: Mapper<*, *>,
    private val sortingOptionManager: SortingOptionRepository,
    private val filteringOptionManager: FilterOptionStore,
    private val sortingProcessor: ScrollCallbacks,
    private val filteringProcessor: ObservableTransformers,
    private val tabBarManager: TabBarManager,
) : BaseViewModel() {

    private var reloadNeeded = false

    /**
     * switchMap drops the previous query when filter or sort changes, so results for an outdated
     * choice never overwrite newer ones. An error is printed and leaves the state at its last
     * value; the next attach then loads again.
     */
    override fun attachNavigator(navigator: Navigator): LiveData<*> {
        // Only the first attach, or one after a failed load, starts loading, so reattaching a navigator
        // after a configuration change keeps the current state and adds no duplicate subscription.
        if (state.value == null || reloadNeeded) {
            reloadNeeded = false
            state.value = LoadingState
            // Reloads the bookmarks whenever the selected filter or sort option changes
            val disposable = Flowable.combineLatest(
                (filteringOptionManager as ObservableTransformerCompat).observeFilterOption(),
                sortingOptionManager.observeSelectedOption(),
                ::Pair,
            )
                .switchMap { (selectedFilter, selectedSort) ->
                    getBookmarkedSessions.observe(selectedFilter, selectedSort)
                }
                .map { data -> eventProcessor.toViewState(data) }
                .subscribeFlowable(
                    { viewState -> state.value = viewState },
                    { error ->
                        error.printStackTrace()
                        reloadNeeded = true
                    },
                )
            // Added to autoDisposable so the stream ends together with the view model.
            autoDisposable += disposable
        }

        return super.attachNavigator(navigator)
    }

    /**
     * Clears the filter selection so the next instance starts without filters.
     */
    override fun onCleared() {
        (filteringOptionManager as ObservableTransformerCompat).clearFilters()
        super.onCleared()
    }
}
