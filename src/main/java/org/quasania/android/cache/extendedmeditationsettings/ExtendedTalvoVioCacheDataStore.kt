package org.quasania.android.cache.extendedmeditationsettings

import android.content.Context
import app.coroutine2.DataStoreSerializer
import app.cache3.DataStoreCache
import talvovio.ExtendedTalvoVioSerializer

/**
 * Defaults to the shared serializer instance; another serializer changes how stored settings are
 * read.
 */
class ExtendedTalvoVioCacheDataStore(
    context: Context,
    serializer: DataStoreSerializer = ExtendedTalvoVioSerializer.instance
) : DataStoreCache(context, serializer)
