package org.quasania.android.cache.reflection.garrafen

import android.content.Context
import dailywisdommapper.GarraFenMapper
import app.cache3.DataStoreCache
import app.coroutine2.DataStoreSerializer

/**
 * Binds DataStoreCache to GarraFenMapper.DEFAULT unless a different serializer is supplied by
 * the caller.
 */
class GarraFenPreferencesCacheDataStore(
    context: Context,
    serializer: DataStoreSerializer = GarraFenMapper.DEFAULT
) : DataStoreCache(context, serializer)
