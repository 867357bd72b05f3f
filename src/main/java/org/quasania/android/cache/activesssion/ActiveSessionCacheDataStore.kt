package org.quasania.android.cache.activesssion

import activesession.ActiveSessionSerializers
import android.content.Context
import app.cache3.DataStoreCache
import app.coroutine2.v0_2

/**
 * Cache backed by DataStore that uses ActiveSessionSerializers unless another serializer is passed
 * in.
 */
class ActiveSessionCacheDataStore(
    context: Context,
    serializer: v0_2 = ActiveSessionSerializers
): DataStoreCache(context, serializer)
