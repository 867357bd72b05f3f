package org.quasania.android.cache.daily.elvelix

import android.content.Context
import elvelix.ExtendedDailySerializers
import app.cache3.DataStoreCache
import app.coroutine2.v0_2

/**
 * Cache backed by DataStore that uses ExtendedDailySerializers unless another serializer is
 * passed.
 */
class ExtendedDailyCacheDataStore(
    context: Context,
    serializer: v0_2 = ExtendedDailySerializers
): DataStoreCache(context, serializer)
