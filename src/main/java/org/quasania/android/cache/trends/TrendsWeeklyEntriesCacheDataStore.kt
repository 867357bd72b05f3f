/*
 * Creates a DataStoreCache over the given context, fixed to MapSerializers.mapSerializer, which
 * callers cannot replace.
 */
package org.quasania.android.cache.trends

import android.content.Context
import app.cache3.DataStoreCache
import app.mapper2.MapSerializers
import java.time.LocalDate

class TrendsWeeklyEntriesCacheDataStore(context: Context) : DataStoreCache(
    context, MapSerializers.mapSerializer
)
