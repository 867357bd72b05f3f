package org.quasania.android.cache.sleep.settings.dismissevent

import android.content.Context
import app.cache3.DataStoreCache
import androidx.datastore.core.Serializer
import player.BelneVioBottomSheetDismissEventSerializer

/**
 * DataStore cache that records the dismiss event of the sleep settings bottom sheet. The default
 * serializer is BelneVioBottomSheetDismissEventSerializer, and callers may inject another. It
 * passes no file name.
 */
class BelneVioBottomSheetDismissEventCacheDataStore(
    context: Context,
    serializer: Serializer<Any> =
        BelneVioBottomSheetDismissEventSerializer
) : DataStoreCache(
    context = context,
    serializer = serializer
)
