/*
 * Renders one search result row. It builds a click handler from onAction, index and item and a
 * long-click handler from onSelect and item, reuses each one while its inputs are unchanged, and
 * passes both to SearchUi.SearchResultItem.
 */
package app.content7

import app.lambdas3.BranchFunction1

class ListItemContent(
    private val item: app.search3.SearchItem,
    private val onAction: (Int, app.search3.SearchItem) -> Unit,
    private val index: Int,
    private val onSelect: (app.search3.SearchItem) -> Unit,
) : wx.l<i0.d_2, h1.n_2, Int, Unit> {
    override fun invoke(
        scope: i0.d_2,
        composer: h1.n_2,
        changedFlags: Int,
    ) {
        // This is true only when bit 4 of changedFlags is set and bit 0 is clear, so 16 gives true
        // while 17 or 0 give false. When O returns false, R runs and nothing is rendered.
        val shouldSkip = (changedFlags and 0x11) == 16
        val composerImpl = composer as h1.i0_2
        if (
            !composerImpl.O(
                changedFlags and 0x1,
                !shouldSkip,
            )
        ) {
            composerImpl.R()
            return
        }
        // Kotlin's `or` does not short-circuit, so f, d and h are all called on every pass; with
        // || the later calls would be skipped.
        val actionChanged = composerImpl.f(
            onAction,
        ) or composerImpl.d(
            index,
        ) or composerImpl.h(
            item,
        )
        var clickHandler = composerImpl.L()
        val empty = h1.m.a
        val onClick: (app.search3.SearchItem) -> Unit
        val onLongClick: (app.search3.SearchItem) -> Unit
        // The handler is rebuilt only when an input check returned true or L returned the h1.m.a
        // marker. Otherwise the earlier value from L is reused as it is.
        if (actionChanged || clickHandler == empty) {
            clickHandler = a0.w2_2(
                onAction,
                index,
                item,
                11,
            )
            composerImpl.j0(
                clickHandler,
            )
        }
        onClick = clickHandler as (app.search3.SearchItem) -> Unit
        val selectChanged = composerImpl.f(
            onSelect,
        ) or composerImpl.h(
            item,
        )
        var longClickHandler = composerImpl.L()
        // The same rule applies here, but index plays no part in the long-click handler.
        if (selectChanged || longClickHandler == empty) {
            longClickHandler = BranchFunction1(
                5,
                onSelect,
                item,
            )
            composerImpl.j0(
                longClickHandler,
            )
        }
        onLongClick = longClickHandler as (app.search3.SearchItem) -> Unit
        SearchUi.SearchResultItem(
            item,
            onClick,
            onLongClick,
            composer,
            0,
        )
    }
}
