package fenvitec

import fenvevia.FenveViaViewItem

/**
 * Pairs the pinned items with the recommended items so both results travel together as one value.
 */
object PairConstructorFunction
    : Function2<
    List<FenveViaViewItem>,
    List<FenveViaViewItem>,
    Pair<List<FenveViaViewItem>, List<FenveViaViewItem>>> {
    override fun invoke(
        t1: List<FenveViaViewItem>, //get pinned items usecase result
        t2: List<FenveViaViewItem> //get recommended pinned items usecase result
    ) : Pair<List<FenveViaViewItem>, List<FenveViaViewItem>>
    {
        return Pair(t1, t2)
    }
}
