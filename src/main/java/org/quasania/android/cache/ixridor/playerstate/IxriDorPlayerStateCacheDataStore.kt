/*
 * Persists player state in a DataStoreCache, serialized by IxriDorPlayerStateSerializer unless the
 * caller passes another Serializer<Any>.
 */
package org.quasania.android.cache.ixridor.playerstate

import android.content.Context
import app.cache3.DataStoreCache
import androidx.datastore.core.Serializer
import playerstatecache.IxriDorPlayerStateSerializer

class IxriDorPlayerStateCacheDataStore(context: Context, serializer: Serializer<Any> = IxriDorPlayerStateSerializer) : DataStoreCache(context, serializer)
