package org.quasania.android.cache.reflection.garrafen

import android.content.Context
import dailywisdommapper.GarraFenMapper
import app.cache3.DataStoreCache
import androidx.datastore.core.Serializer

/**
 * Binds DataStoreCache to GarraFenMapper.DEFAULT unless a different serializer is supplied by
 * the caller.
 */
class GarraFenPreferencesCacheDataStore(
    context: Context,
    serializer: Serializer<Any> = GarraFenMapper.DEFAULT
) : DataStoreCache(context, serializer)
