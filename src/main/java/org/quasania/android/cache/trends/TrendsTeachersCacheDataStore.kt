/*
 * Creates a DataStoreCache over the given context, fixed to SetSerializers.setSerializer, which
 * callers cannot replace.
 */
package org.quasania.android.cache.trends

import android.content.Context
import app.cache3.DataStoreCache
import app.mapper2.SetSerializers

class TrendsTeachersCacheDataStore(context: Context) : DataStoreCache(
    context, SetSerializers.setSerializer
)
