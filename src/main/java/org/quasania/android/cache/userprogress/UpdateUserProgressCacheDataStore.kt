package org.quasania.android.cache.userprogress

import android.content.Context
import app.cache3.DataStoreCache
import app.coroutine2.DataStoreSerializer
import app.mapping.PageDefaults

/**
 * Holds a single String value, serialized with PageDefaults unless another serializer is passed.
 */
class UpdateUserProgressCacheDataStore(context: Context, serializer: DataStoreSerializer = PageDefaults) : DataStoreCache<String>(context, serializer)
