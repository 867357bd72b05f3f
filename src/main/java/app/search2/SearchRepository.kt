package app.search2

import app.search.Params
import io.reactivex.rxjava3.core.Completable
import timber.log.Timber

/**
 * Stand-in for the search repository's Algolia side. A picked search result is reported to
 * Algolia Insights as a click event (app.contentsearch.SearchEventSender over the Algolia client
 * copied under app/clients), but no registry serves Algolia's client and the transport those
 * copies call is not in the tree, so here the click is written to the log and sent nowhere.
 */
class SearchRepository {

    /**
     * Reports that the result objectID, at the given position of the search queryID, was picked.
     */
    fun saveSearchInput(params: Params): Completable = Completable.fromAction {
        Timber.d("Search result picked: ${params.objectID} at ${params.position} for query ${params.queryID}")
    }

    /**
     * Clears the user's search history, which Algolia keeps: with no Algolia here, it is logged.
     */
    fun clearAllSearches(): Completable = Completable.fromAction {
        Timber.d("Search history cleared")
    }
}
