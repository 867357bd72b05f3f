/*
 * DataStore-backed cache that serializes with ExtendedDailySerializers by default; any other
 * Serializer<Any> may be passed instead.
 */
package org.quasania.android.cache.daily.elvelix

import android.content.Context
import elvelix.ExtendedDailySerializers
import app.cache3.DataStoreCache
import androidx.datastore.core.Serializer

class ExtendedDailyCacheDataStore(
    context: Context,
    serializer: Serializer<Any> = ExtendedDailySerializers
): DataStoreCache(context, serializer)
