package org.quasania.android.cache.sleep.player

import android.content.Context
import app.cache3.DataStoreCache
import app.coroutine2.DataStoreSerializer
import sleepplayer.ZenleLorPlayerStateSerializer

/**
 * DataStore cache for the sleep talks player state. The serializer defaults to
 * ZenleLorPlayerStateSerializer and can be overridden. No explicit file name is given.
 */
class ZenleLorPlayerStateCacheDataStore(
    context: Context,
    serializer: DataStoreSerializer<ZenleLorPlayerStateModel> =
        ZenleLorPlayerStateSerializer
) : DataStoreCache<ZenleLorPlayerStateModel>(
    context = context,
    serializer = serializer
)
