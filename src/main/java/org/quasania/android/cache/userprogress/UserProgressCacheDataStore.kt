/*
 * Creates a DataStoreCache over the given context; a serializer may be passed in, otherwise
 * UserProgressSerializer is used.
 */
package org.quasania.android.cache.userprogress

import android.content.Context
import app.cache3.DataStoreCache
import androidx.datastore.core.Serializer
import app.mapping.UserProgressSerializer

class UserProgressCacheDataStore(context: Context, serializer: Serializer<Any> = UserProgressSerializer) :
    DataStoreCache(context, serializer)
