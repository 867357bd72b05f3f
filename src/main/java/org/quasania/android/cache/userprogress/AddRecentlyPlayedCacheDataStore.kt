package org.quasania.android.cache.userprogress

import android.content.Context
import app.cache3.DataStoreCache
import app.coroutine2.DataStoreSerializer
import app.mapping.ListDefaults

/**
 * Keeps recently played ids as an ordered List of strings, serialized with ListDefaults by
 * default.
 */
class AddRecentlyPlayedCacheDataStore(
    context: Context, serializer: DataStoreSerializer = ListDefaults
) : DataStoreCache<List<String>>(
    context, serializer
)
