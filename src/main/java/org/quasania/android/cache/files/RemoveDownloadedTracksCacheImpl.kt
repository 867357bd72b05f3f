/*
 * Keeps a map from an id to a list of course ids in a map-valued preference cache. Each write
 * takes the current map once via firstOrError, copies it, changes one entry and stores the whole
 * map through add.
 */
package org.quasania.android.cache.files

import app.util.optional.Empty
import app.util.optional.Success
import app.cache.prefs.MapPrefCache
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import preferences.RxPreferences as ContentUpdateSource

class RemoveDownloadedTracksCacheImpl(rxPreferences: ContentUpdateSource) :
    MapPrefCache(rxPreferences) {

    /**
     * A missing map and a missing id both come out as an empty list.
     */
    fun observe(id: String): Flowable<List<String>> {
        return observe()
            .map { it.getOrNull()?.get(id) ?: emptyList() }
    }

    /**
     * Replaces any list already stored for id: adding "a" with ["x"] over {"a": ["y"]} stores
     * {"a": ["x"]}.
     */
    fun add(id: String, coursesIds: List<String>): Completable {
        return observe().firstOrError()
            .flatMapCompletable {
                when (it) {
                    // Nothing stored yet: start a new map with this entry
                    is Empty -> add(mutableMapOf(id to coursesIds))
                    is Success -> add(it.value.toMutableMap().apply { put(id, coursesIds) })
                }
            }
    }

    fun remove(id: String): Completable {
        return observe().firstOrError()
            .flatMapCompletable {
                // With nothing stored there is nothing to drop, so this completes without writing.
                val map = it.getOrNull() ?: return@flatMapCompletable Completable.complete()
                add(map.toMutableMap().apply { remove(id) })
            }
    }
}
