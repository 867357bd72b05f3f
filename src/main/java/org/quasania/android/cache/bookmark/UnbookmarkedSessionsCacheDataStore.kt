/*
 * DataStore-backed cache whose default serializer is Serializers.serializer from app.bookmark; a
 * different Serializer<Any> can be passed in.
 */
package org.quasania.android.cache.bookmark

import android.content.Context
import app.bookmark.Serializers
import app.cache3.DataStoreCache
import androidx.datastore.core.Serializer

class UnbookmarkedSessionsCacheDataStore(
    context: Context,
    serializer: Serializer<Any> = Serializers.serializer
): DataStoreCache(context, serializer)
