/*
 * Provides a two-argument function that puts a grouped search result and a string list into a
 * Pair, unchanged.
 */
package app.search

class PairFunction :
        Function2<GroupedSearchResultModel, List<String>, Pair<GroupedSearchResultModel, List<String>>> {
    override fun invoke(
            t1: GroupedSearchResultModel,
            t2: List<String>
    ): Pair<GroupedSearchResultModel, List<String>> {
        return Pair(t1, t2)
    }

    companion object {
        /**
         * One shared instance is enough, since the function holds no state.
         */
        @JvmField
        val pairFactory: Function2<GroupedSearchResultModel, List<String>, Pair<GroupedSearchResultModel, List<String>>> =
                PairFunction()
    }
}
