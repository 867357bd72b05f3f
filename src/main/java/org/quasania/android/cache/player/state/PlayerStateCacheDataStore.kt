/*
 * Binds DataStoreCache to DefaultConfigHolder.SERIALIZER unless another androidx Serializer is
 * passed when constructing.
 */
package org.quasania.android.cache.player.state

import android.content.Context
import app.cache3.DataStoreCache
import androidx.datastore.core.Serializer
import app.player.mapping.DefaultConfigHolder

class PlayerStateCacheDataStore(
    context: Context,
    serializer: Serializer<Any> = DefaultConfigHolder.SERIALIZER,
) : DataStoreCache(context, serializer)
