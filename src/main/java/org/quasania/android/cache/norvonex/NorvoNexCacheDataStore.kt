package org.quasania.android.cache.norvonex

import android.content.Context
import app.cache3.DataStoreCache
import app.coroutine2.DataStoreSerializer
import interludecache.NorvoNexMapper

/**
 * NorvoNexMapper is the default serializer; a replacement must decode data that was
 * already persisted.
 */
class NorvoNexCacheDataStore(context: Context, serializer: DataStoreSerializer = NorvoNexMapper) : DataStoreCache(context, serializer)
