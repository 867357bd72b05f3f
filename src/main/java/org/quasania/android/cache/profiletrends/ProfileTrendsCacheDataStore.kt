/*
 * Keeps profile trends in a DataStoreCache that serializes through ProfileTrendsMapper.DEFAULT
 * unless the caller passes another Serializer<Any>.
 */
package org.quasania.android.cache.profiletrends

import android.content.Context
import app.cache3.DataStoreCache
import profiletrendsmapper.ProfileTrendsMapper
import androidx.datastore.core.Serializer

class ProfileTrendsCacheDataStore(
    context: Context,
    serializer: Serializer<Any> = ProfileTrendsMapper.DEFAULT
) : DataStoreCache(context, serializer)
