/*
 * Stores BookmarkedSessions through the shared CacheDataStore base, with
 * BookmarkedSessionsSerializer as the default and another Serializer accepted in its place.
 */
package org.quasania.android.cache.bookmark

import Sa.BookmarkedSessions
import aa.BookmarkedSessionsSerializer
import android.content.Context
import androidx.datastore.core.Serializer
import ma.CacheDataStore

class BookmarkedSessionsCacheDataStore(
    context: Context,
    serializer: Serializer<BookmarkedSessions> = BookmarkedSessionsSerializer,
) : CacheDataStore<BookmarkedSessions>(
    context = context,
    serializer = serializer
)
