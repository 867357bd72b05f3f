/*
 * Wraps ProtoCacheDataStore for ReflectionPlayerStateCacheModel, adding nothing of its own; by
 * default entries are read and written through ReflectionPlayerStateSerializer.
 */
package org.quasania.android.cache.reflection.playerstate

import android.content.Context
import androidx.datastore.core.Serializer
import cachemodels.ReflectionPlayerStateCacheModel
import datastore.ProtoCacheDataStore
import reflectioncache.ReflectionPlayerStateSerializer

class ReflectionPlayerStateCacheDataStore(
    context: Context,
    serializer: Serializer<ReflectionPlayerStateCacheModel> = ReflectionPlayerStateSerializer,
) : ProtoCacheDataStore<ReflectionPlayerStateCacheModel>(context, serializer) {

}
