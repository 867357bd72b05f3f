/*
 * Builds a DataStoreCache from the Android context and a serializer, defaulting to the shared
 * ExtendedTalvoVioSerializer instance when none is passed.
 */
package org.quasania.android.cache.extendedmeditationsettings

import android.content.Context
import androidx.datastore.core.Serializer
import app.cache3.DataStoreCache
import talvovio.ExtendedTalvoVioSerializer

class ExtendedTalvoVioCacheDataStore(
    context: Context,
    serializer: Serializer<Any> = ExtendedTalvoVioSerializer.instance
) : DataStoreCache(context, serializer)
