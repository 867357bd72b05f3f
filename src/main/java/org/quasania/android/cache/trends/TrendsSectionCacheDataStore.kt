/*
 * Creates a DataStoreCache over the given context that always uses
 * VectorSerializers.vectorSerializer, with no other serializer allowed.
 */
package org.quasania.android.cache.trends

import android.content.Context
import app.cache3.DataStoreCache
import app.mapper2.VectorSerializers
import java.util.Vector

class TrendsSectionCacheDataStore(context: Context) : DataStoreCache(
    context, VectorSerializers.vectorSerializer
)
