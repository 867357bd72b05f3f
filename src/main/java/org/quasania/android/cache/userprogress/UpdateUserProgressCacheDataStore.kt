/*
 * Creates a DataStoreCache over the given context; a serializer may be passed in, otherwise
 * PageDefaults.DEFAULT is used.
 */
package org.quasania.android.cache.userprogress

import android.content.Context
import app.cache3.DataStoreCache
import androidx.datastore.core.Serializer
import app.mapping.PageDefaults

class UpdateUserProgressCacheDataStore(context: Context, serializer: Serializer<Any> = PageDefaults.DEFAULT) : DataStoreCache(context, serializer)
