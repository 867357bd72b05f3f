/*
 * Fills a lazy list in a fixed order: a spacer built from spacing, a header item, one item per
 * entry of items, and then one item per pair in pairs that is not in selectedPairs. For each
 * repeated section, the keys and content types come from lambdas over the same list that supplies
 * its count, so index i always refers to the same entry.
 */
package app.ui.lazyrow

import common.StaticLambda
import featured.FeaturedItemLambda
import headeritems.HeaderItemLambda
import keys.IndexedKeyLambda
import keys.IndexedTypeLambda
import lambdas.ComposableLambdaHolder
import lazylist.LazyItemsContent
import lazylist.LazyItemsScope
import others.OtherItemLambda
import runtime.MutableValueState
import spacers.SpacerLambda
import types.ContentTypeLambda

class LazyRowContent(
    val items: List<Any?>,
    val pairs: ArrayList<Pair<*, *>>,
    val selectedPairs: List<Pair<*, *>>,
    val spacing: Float,
    val stateA: MutableValueState,
    val stateB: MutableValueState,
    val onAction: () -> Unit,
    val onItemClick: Function1<Any?, Unit>,
) : Function1<LazyItemsScope, Unit> {
    override fun invoke(scope: LazyItemsScope) {
        scope.item(content = ComposableLambdaHolder(SpacerLambda(1, spacing), true, 1745557062))

        scope.item(
            content = ComposableLambdaHolder(
                HeaderItemLambda(selectedPairs, stateA, stateB, onAction, 7),
                true,
                1539532591,
            )
        )

        val featuredItemCount = items.size
        // Throws ClassCastException if the scope is not a LazyItemsContent.
        val content = scope as LazyItemsContent
        content.items(
            featuredItemCount,
            IndexedKeyLambda(15, StaticLambda(16), items),
            IndexedTypeLambda(items, 16),
            ComposableLambdaHolder(
                FeaturedItemLambda(items, selectedPairs, stateB, onItemClick, stateA),
                true,
                802480018,
            ),
        )

        // Pairs that are not already part of the selected list
        val filteredPairs = pairs.filterNot { it in selectedPairs }

        content.items(
            filteredPairs.size,
            IndexedKeyLambda(16, StaticLambda(17), filteredPairs),
            ContentTypeLambda(3, filteredPairs),
            ComposableLambdaHolder(
                OtherItemLambda(filteredPairs, stateB, selectedPairs, onItemClick),
                true,
                802480018,
            ),
        )
    }
}
