package org.quasania.android.cache.callout

import android.content.Context
import callout.CalloutSerializers
import app.cache3.DataStoreCache
import app.coroutine2.v0_2

/**
 * Cache backed by DataStore that uses CalloutSerializers unless another serializer is passed.
 */
class CalloutCacheDataStore(
    context: Context,
    serializer: v0_2 = CalloutSerializers
): DataStoreCache(context, serializer)
