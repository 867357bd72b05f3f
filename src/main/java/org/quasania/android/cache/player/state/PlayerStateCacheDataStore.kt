package org.quasania.android.cache.player.state

import android.content.Context
import app.cache3.DataStoreCache
import app.coroutine2.DataStoreSerializer
import playerstate.PlayerStateSerializer

/**
 * DataStore cache whose default serializer is PlayerStateSerializer; tests may inject another.
 */
class PlayerStateCacheDataStore(
    context: Context,
    serializer: DataStoreSerializer = PlayerStateSerializer,
) : DataStoreCache(context, serializer)
