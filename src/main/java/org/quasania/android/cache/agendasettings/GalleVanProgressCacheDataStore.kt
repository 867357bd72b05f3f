package org.quasania.android.cache.agendasettings

import android.content.Context
import app.cache3.DataStoreCache
import app.coroutine2.v0_2
import todaysettings.GalleVanProgressSerializers

/**
 * Cache backed by DataStore that uses GalleVanProgressSerializers unless another serializer
 * is passed in.
 */
class GalleVanProgressCacheDataStore(
    context: Context,
    serializer: v0_2 = GalleVanProgressSerializers
): DataStoreCache(context, serializer)
