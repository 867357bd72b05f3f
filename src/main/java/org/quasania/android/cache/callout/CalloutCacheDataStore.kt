/*
 * DataStore-backed cache that serializes with CalloutSerializers unless the caller passes another
 * Serializer<Any>.
 */
package org.quasania.android.cache.callout

import android.content.Context
import callout.CalloutSerializers
import app.cache3.DataStoreCache
import androidx.datastore.core.Serializer

class CalloutCacheDataStore(
    context: Context,
    serializer: Serializer<Any> = CalloutSerializers
): DataStoreCache(context, serializer)
