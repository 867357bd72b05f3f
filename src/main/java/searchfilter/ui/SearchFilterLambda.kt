/*
 * Turns a filter-results lookup into a new ViewLoaded state by recomputing the view item with
 * updateViewItem on the reducer's tertiary member. Kind 0, the primary-constructor default, keeps
 * the user's selection and prefers the result's own ids for availability. Kind 1, set only by the
 * secondary constructor, ignores those ids and clears every selection.
 */
package searchfilter.ui

import app.flow.Flowable
import app.util.optional.Empty
import app.util.optional.Optional2
import searchfilter.model.FilterResults

class SearchFilterLambda(
    private val state: ViewLoaded,
    private val viewItem: SearchFilterViewItem,
    private val viewModel: EventReducer<SearchFilterPartialState, SearchFilterViewItem?>,
    private val kind: Int = 0,
) : (Optional2<FilterResults>) -> Flowable<ViewLoaded> {

    /**
     * This overload, with its reordered parameters, always builds the kind-1 variant.
     */
    constructor(
        viewItem: SearchFilterViewItem,
        viewModel: EventReducer<SearchFilterPartialState, SearchFilterViewItem?>,
        state: ViewLoaded,
    ) : this(
        state = state,
        viewItem = viewItem,
        viewModel = viewModel,
        kind = 1,
    )

    override fun invoke(optional: Optional2<FilterResults>): Flowable<ViewLoaded> =
        when (kind) {
            0 -> {
                // An Empty result puts the passed view item into the state as is, without
                // recalculating availability or counts.
                if (optional is Empty<*>) {
                    Flowable.just(state.copy(viewItem = viewItem))
                } else {
                    // Availability falls back in order: the result's ids, then every option when
                    // the query is blank, then the options available for the query; e.g. empty ids
                    // with query "  " uses all options.
                    val allFilterItemsIds = if (optional.getOrThrow().ids.isNotEmpty()) {
                        optional.getOrThrow().ids
                    } else if (viewItem.query.isBlank()) {
                        viewItem.getAllFilterOptions().map { it.id }
                    } else {
                        viewItem.availableFiltersForQuery.map { it.id }
                    }

                    Flowable.just(
                        state.copy(
                            viewItem = viewModel.tertiary.updateViewItem(
                                viewItem = viewItem,
                                availableFiltersForFiltersSelected = allFilterItemsIds,
                                totalResultsCount = optional.getOrNull()?.count ?: 0,
                                discardSelectedFilters = false
                            )
                        )
                    )
                }
            }

            else -> {
                // Result ids are never consulted here, and the count falls back to 0 whenever
                // getOrNull gives null, as for an Empty result.
                val allFilterItemsIds = if (viewItem.query.isBlank()) {
                    viewItem.getAllFilterOptions().map { it.id }
                } else {
                    viewItem.availableFiltersForQuery.map { it.id }
                }

                Flowable.just(
                    state.copy(
                        viewItem = viewModel.tertiary.updateViewItem(
                            viewItem = viewItem,
                            availableFiltersForFiltersSelected = allFilterItemsIds,
                            totalResultsCount = optional.getOrNull()?.count ?: 0,
                            discardSelectedFilters = true
                        )
                    )
                )
            }
        }
}
