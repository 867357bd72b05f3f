/*
 * Creates a DataStoreCache over the given context; a serializer may be passed in, otherwise
 * ListDefaults.DEFAULT is used.
 */
package org.quasania.android.cache.userprogress

import android.content.Context
import app.cache3.DataStoreCache
import androidx.datastore.core.Serializer
import app.mapping.ListDefaults

class AddRecentlyPlayedCacheDataStore(
    context: Context, serializer: Serializer<Any> = ListDefaults.DEFAULT
) : DataStoreCache(
    context, serializer
)
