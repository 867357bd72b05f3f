/*
 * Creates a DataStoreCache over the given context, using DomainMapper as the serializer unless the
 * caller passes another.
 */
package org.quasania.android.cache.cylarix.playbackspeed

import android.content.Context
import app.cache3.DataStoreCache
import androidx.datastore.core.Serializer
import app.mapper.DomainMapper

class PlaybackSpeedCacheDataStore(
    context: Context, serializer: Serializer<Any> = DomainMapper
) : DataStoreCache(context, serializer)
