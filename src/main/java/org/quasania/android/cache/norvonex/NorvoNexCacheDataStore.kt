package org.quasania.android.cache.norvonex

import android.content.Context
import app.cache3.DataStoreCache
import androidx.datastore.core.Serializer
import playback.mapper.SerializerRegistry

/**
 * NorvoNexMapper is the default serializer; a replacement must decode data that was
 * already persisted.
 */
class NorvoNexCacheDataStore(context: Context, serializer: Serializer<Any> = SerializerRegistry.SERIALIZER) : DataStoreCache(context, serializer)
