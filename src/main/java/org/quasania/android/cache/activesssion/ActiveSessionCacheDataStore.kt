/*
 * DataStore-backed cache that uses ActiveSessionSerializers by default; callers may pass in any
 * other Serializer<Any>.
 */
package org.quasania.android.cache.activesssion

import activesession.ActiveSessionSerializers
import android.content.Context
import app.cache3.DataStoreCache
import androidx.datastore.core.Serializer

class ActiveSessionCacheDataStore(
    context: Context,
    serializer: Serializer<Any> = ActiveSessionSerializers
): DataStoreCache(context, serializer)
