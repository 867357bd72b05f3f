/*
 * Worker that combines the first search results, content and content update time and passes them
 * to updateEmptySearchResults. An error is logged and turns into a retry.
 */
package org.quasania.android.cache.workmanager.search

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import f30.KoinComponent
import io.reactivex.rxjava3.core.Single
import app.search2.SearchRepository
import kotlin.LazyThreadSafetyMode

class UpdateEmptySearchResultsWorker(context: Context, parameters: WorkerParameters) : RxWorker(context, parameters), KoinComponent {

    private val searchResultsHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<SearchRepository>() }

    override fun createWork(): Single<Result> {
        // Each source gives only its first emission, and firstOrError fails if a stream completes
        // without one. The three values are zipped into a Triple and then turned into a three-item
        // list, in the order results, content, update time.
        return Single.zip(
            searchResultsHolder.searchResultsStore.observe()
                .map { searchResultsHolder.mapResults(it) }
                .firstOrError(),
            searchResultsHolder.contentStore.observe().firstOrError(),
            searchResultsHolder.contentUpdates.database.observeValue("content_updated_at").firstOrError(),
        ) { results, content, updatedAt ->
            Triple(results, content, updatedAt)
        }
            .map { it.toList() }
            .flatMapCompletable { searchResultsHolder.updateEmptySearchResults(it) }
            .doOnError { it.logError() }
            .toSingle { Result.success() }
            .onErrorReturn { Result.retry() }
    }

}
