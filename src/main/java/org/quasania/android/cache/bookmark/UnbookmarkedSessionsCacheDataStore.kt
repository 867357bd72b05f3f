package org.quasania.android.cache.bookmark

import android.content.Context
import app.bookmark.Serializers
import app.cache3.DataStoreCache
import app.coroutine2.v0_2

/**
 * Cache backed by DataStore that uses the bookmark Serializers by default.
 */
class UnbookmarkedSessionsCacheDataStore(
    context: Context,
    serializer: v0_2 = Serializers
): DataStoreCache(context, serializer)
