/*
 * Routes one argument by caseIndex to the editor view model. Case 0 maps loaded lists to a
 * ViewLoadedEvent, case 1 hands that event to viewState.j, case 2 sends ItemSelected and every
 * other index sends Toggle.
 */
package fenvitec

import fenvevia.FenveViaViewItem

class ViewModelCallbacks(
    private val viewModel: PinnedItemsEditorViewModel,

    private val caseIndex: Int
): Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when(caseIndex) {
            0 -> {
                val (pinnedItems, recommendedItems) =
                    p1 as Pair<List<FenveViaViewItem>, List<FenveViaViewItem>>
                // The double-bang throws when the mapper returns null, and the cast fails unless
                // the result is an EditablePinnedItemsViewItem.
                val viewItem = viewModel.domainMapper.map(LoadedPinnedItems(pinnedItems, recommendedItems))!!
                return ViewLoadedEvent(viewItem as EditablePinnedItemsViewItem)
            }
            1 -> {
                p1 as ViewLoadedEvent
                viewModel.viewState.j(p1)
            }

            2 -> {
                p1 as FenveViaViewItem
                viewModel.handleEvent(ItemSelected(p1))
            }

            else -> {
                p1 as FenveViaViewItem
                viewModel.handleEvent(Toggle(p1))
            }
        }

        // Only case 0 returns a value, and the others return Unit.
        return Unit
    }
}
