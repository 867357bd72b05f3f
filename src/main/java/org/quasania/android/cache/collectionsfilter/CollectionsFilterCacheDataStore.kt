/*
 * Stores CollectionsFilter through the shared CacheDataStore base, with
 * CollectionsFilterSerializer as the default and another Serializer accepted in its place.
 */
package org.quasania.android.cache.collectionsfilter

import Sa.CollectionsFilter
import android.content.Context
import androidx.datastore.core.Serializer
import da.CollectionsFilterSerializer
import ma.CacheDataStore

class CollectionsFilterCacheDataStore(
    context: Context,
    serializer: Serializer<CollectionsFilter> = CollectionsFilterSerializer,
) : CacheDataStore<CollectionsFilter>(
    context = context,
    serializer = serializer
)
