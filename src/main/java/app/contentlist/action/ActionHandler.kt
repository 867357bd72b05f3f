/*
 * Maps view model inputs to outputs by index. Index 0 turns a filter and sort pair into a Flowable
 * of Data. Index 1 turns one Data into ViewLoaded. Indices 2 to 4 and the else branch wrap the
 * input in a ContentAction, send it to the view model and return Unit.
 */
package app.contentlist.action

import app.course.details.PlayerMode
import app.filter2.SelectedFilterOptionViewItem
import app.mapping6.SavedSessionsParams
import app.mylibrary.MyLibrarySavedSessionViewItem
import app.mylibrary.MyLibrarySortingViewItem
import app.mylibrary.SortItem
import app.playlist3.SessionRowViewItem
import app.sorting2.SortingOptionViewItem
import app.sortoptions.SortingType
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import io.reactivex.rxjava3.core.Flowable

// One class serves several view model callbacks; the index picks which one runs.
class ActionHandler(private val viewModel: ContentViewModel, private val index: Int) : (Any) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any): Any {
        return when (index) {
            0 -> with(viewModel) {
                val (selectedFilter, selectedSort) = input as Pair<Optional2<*>, SortingOptionViewItem>
                // Bookmarked content is fetched twice. This copy is filtered and then sorted, and
                // the second copy stays untouched as the original list.
                val processedContent = getBookmarkedContentUseCase.execute(null)
                    .map { content -> filteringProcessor.process(content, selectedFilter) }
                    .map { content -> sortingProcessor.process(content, selectedSort) }
                // combineLatest emits only after all four sources have emitted once, and then
                // again whenever any of them changes. distinctUntilChanged drops repeats of the
                // same player mode, and the IC3 check contributes a single value.
                Flowable.combineLatest(
                    processedContent,
                    getBookmarkedContentUseCase.execute(null),
                    playerModeManager.observePlayerMode().distinctUntilChanged(),
                    isUserEnrolledInIC3VariantUseCase.execute(null).toFlowable(),
                ) { processed: List<Any>, original: List<Any>, playerMode: PlayerMode, isIc3Experiment: Boolean ->
                    Data(processed, original, playerMode, selectedFilter, selectedSort, isIc3Experiment)
                }
            }
            1 -> with(viewModel) {
                val data = input as Data
                // An active filter that leaves nothing is dropped and the full list is shown instead
                val (filteredList, validatedFilter) = if (data.processedContent.isEmpty() && data.selectedFilter is Success) {
                    filteringOptionManager.clearFilters()
                    data.originalContent to Empty
                } else {
                    data.processedContent to data.selectedFilter
                }
                val sortingOptions = SortingType.entries.map { SortItem(it.name, it.title) }
                // If the saved sort id matches no SortingType entry, the first entry is selected.
                // first() throws if SortingType has no entries.
                val selectedSorting = sortingOptions.firstOrNull { it.id == data.selectedSort.id }
                    ?: sortingOptions.first()
                // The !! throws if the mapper returns null, and the cast throws if it returns some
                // other type.
                val viewItem = domainMapper.map(
                    SavedSessionsParams(
                        filteredList,
                        data.originalContent,
                        MyLibrarySortingViewItem(sortingOptions, selectedSorting),
                        validatedFilter.getOrNull() as SelectedFilterOptionViewItem?,
                        data.playerMode.trackPlaybackState,
                        data.isIc3Experiment,
                    )
                )!! as MyLibrarySavedSessionViewItem
                ViewLoaded(viewItem = viewItem)
            }
            2 -> {
                // Indices 2 to 5 only forward. The input must be the type each cast expects, or a
                // ClassCastException is thrown.
                viewModel.sendAction(PlaySelectedSession(input as SessionRowViewItem))
                Unit
            }
            3 -> {
                viewModel.sendAction(FilterSelected(input as List<SelectedFilterOptionViewItem>))
                Unit
            }
            4 -> {
                viewModel.sendAction(SortingSelected(input as SortItem))
                Unit
            }
            else -> {
                viewModel.sendAction(ItemThreeDotsMenuClick(input as SessionRowViewItem))
                Unit
            }
        }
    }
}
