/*
 * Hands the context and a serializer, EmptySearchResultsSerializer unless another is passed, to
 * DataStoreCache, relying on its default file name.
 */
package org.quasania.android.cache.search.emptysearchresults

import android.content.Context
import app.cache3.DataStoreCache
import androidx.datastore.core.Serializer
import mapper.EmptySearchResultsSerializer

class EmptySearchResultsCacheDataStore(
    context: Context,
    serializer: Serializer<Any> =
        EmptySearchResultsSerializer
) : DataStoreCache(
    context = context,
    serializer = serializer
)
