/*
 * Binds ProtoCacheDataStore to SearchFilterCacheModel, and uses SearchFilterSerializer by default;
 * all storage logic lives in the base class.
 */
package org.quasania.android.cache.search.filter

import android.content.Context
import androidx.datastore.core.Serializer
import cachemodels.SearchFilterCacheModel
import datastore.ProtoCacheDataStore
import searchfiltercache.SearchFilterSerializer

class SearchFilterCacheDataStore(
    context: Context,
    serializer: Serializer<SearchFilterCacheModel> = SearchFilterSerializer,
) : ProtoCacheDataStore<SearchFilterCacheModel>(context, serializer) {

}
