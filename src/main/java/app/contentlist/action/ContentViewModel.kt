/*
 * Holds the use cases, processors and managers that ActionHandler reaches through
 * `with(viewModel)`, which is why they are public vals. It supplies eventProcessor to
 * BaseViewModel as its event processor.
 */
package app.contentlist.action

import app.bookmark2.GetBookmarkedSessions
import app.course.details.PlayerModeManager
import app.domain.mapper.Mapper
import app.filter2.FilterManagerScope
import app.filter2.FilteringProcessor
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import caldelix.IsUserEnrolledInIc3Variant
import app.navargs.ContentEventProcessor
import app.savedsessions.SavedSessionsSortingProcessor
import app.sorting.SortingOptionRepository

class ContentViewModel(
    val eventProcessor: ContentEventProcessor,
    val getBookmarkedContentUseCase: GetBookmarkedSessions,
    val domainMapper: Mapper,
    val playerModeManager: PlayerModeManager,
    val sortingOptionManager: SortingOptionRepository,
    val filteringOptionManager: FilterManagerScope,
    val sortingProcessor: SavedSessionsSortingProcessor,
    val filteringProcessor: FilteringProcessor,
    val isUserEnrolledInIC3VariantUseCase: IsUserEnrolledInIc3Variant,
) : BaseViewModel() {

    override fun getEventProcessor(): EventProcessor = eventProcessor

    override fun onCleared() {
        // Filters are reset before the base cleanup runs, so filter choices from this screen are
        // not left in filteringOptionManager once the view model is cleared.
        filteringOptionManager.clearFilters()
        super.onCleared()
    }
}
