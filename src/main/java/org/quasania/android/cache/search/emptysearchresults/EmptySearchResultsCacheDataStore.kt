package org.quasania.android.cache.search.emptysearchresults

import android.content.Context
import app.cache3.DataStoreCache
import app.coroutine2.DataStoreSerializer
import mapper.EmptySearchResultsSerializer

/**
 * DataStore cache for EmptySearchUpdateModel. The serializer defaults to
 * EmptySearchResultsSerializer and can be replaced, for example in tests. No file name is passed.
 */
class EmptySearchResultsCacheDataStore(
    context: Context,
    serializer: DataStoreSerializer<EmptySearchUpdateModel> =
        EmptySearchResultsSerializer
) : DataStoreCache<EmptySearchUpdateModel>(
    context = context,
    serializer = serializer
)
