/*
 * Loads the bookmarked sessions once, when a navigator attaches while the view state is still
 * empty. The session list is combined with the selected sort option and sorted, and only the first
 * result is kept. SessionsEventHandler kind 1 maps that result to an optional view item, and kind
 * 2 writes it to state.
 */
package app.library.sessions

import androidx.lifecycle.f0_2
import app.analytics.TimeSessionAnalytics
import app.bookmark2.GetBookmarkedSessions
import app.dalrozo.DalroZoViewItem
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.mapper.Mapper
import app.sessionsort.SavedSessionsSortingProcessor
import app.sorting.SortingOptionRepository
import app.util3.subscribeSingle
import io.reactivex.rxjava3.core.Flowable

class BookmarkedSessionsProcessor(
    eventProcessor: TimeSessionAnalytics,
    private val getBookmarkedSessionsUseCase: GetBookmarkedSessions,
    val domainMapper: Mapper<List<Any>, DalroZoViewItem>,
    private val sortingOptionManager: SortingOptionRepository,
    private val sortingProcessor: SavedSessionsSortingProcessor
) : BaseViewModel() {

    override val eventProcessor: EventProcessor<PlayerContext> = eventProcessor

    override fun attachNavigator(navigator: Navigator): f0_2 {
        // Skipping when state already has a value keeps a reattached navigator from loading again.
        if (state.value == null) {
            disposables.clear()
            val viewItem = Flowable
                .combineLatest(
                    getBookmarkedSessionsUseCase.buildSingle(null),
                    sortingOptionManager.observeSelectedOption()
                ) { sessions, selectedSorting -> sortingProcessor.sort(sessions, selectedSorting) }
                .firstOrError()
                .map(SessionsEventHandler(this, 1))
            disposables.add(
                viewItem.subscribeSingle(SessionsEventHandler(this, 2), { })
            )
        }
        return super.attachNavigator(navigator)
    }
}
