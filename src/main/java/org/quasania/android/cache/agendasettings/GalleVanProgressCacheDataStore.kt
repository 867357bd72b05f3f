package org.quasania.android.cache.agendasettings

import android.content.Context
import app.cache3.DataStoreCache
import androidx.datastore.core.Serializer
import todaysettings.GalleVanProgressSerializers

/**
 * Cache backed by DataStore that uses GalleVanProgressSerializers unless another serializer
 * is passed in.
 */
class GalleVanProgressCacheDataStore(
    context: Context,
    serializer: Serializer<Any> = GalleVanProgressSerializers
): DataStoreCache(context, serializer)
