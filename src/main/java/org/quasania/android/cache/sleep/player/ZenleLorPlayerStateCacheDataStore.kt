package org.quasania.android.cache.sleep.player

import android.content.Context
import app.cache3.DataStoreCache
import androidx.datastore.core.Serializer
import sleepplayer.ZenleLorPlayerStateSerializer

/**
 * DataStore cache for the sleep talks player state. The serializer defaults to
 * ZenleLorPlayerStateSerializer and can be overridden. No explicit file name is given.
 */
class ZenleLorPlayerStateCacheDataStore(
    context: Context,
    serializer: Serializer<Any> =
        ZenleLorPlayerStateSerializer
) : DataStoreCache(
    context = context,
    serializer = serializer
)
