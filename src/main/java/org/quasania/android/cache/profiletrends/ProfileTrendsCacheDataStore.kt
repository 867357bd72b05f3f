package org.quasania.android.cache.profiletrends

import android.content.Context
import app.cache3.DataStoreCache
import profiletrendsmapper.ProfileTrendsMapper
import app.coroutine2.DataStoreSerializer

/**
 * Thin binding of DataStoreCache to ProfileTrendsMapper.DEFAULT; callers may pass another
 * serializer instead.
 */
class ProfileTrendsCacheDataStore(
    context: Context,
    serializer: DataStoreSerializer = ProfileTrendsMapper.DEFAULT
) : DataStoreCache(context, serializer)
