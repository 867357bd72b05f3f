package org.quasania.android.cache.daily.elvelix.dismissevent

import android.content.Context
import app.cache3.DataStoreCache
import serialization.ExtendedPracticeSettingsDismissEvent
import app.coroutine2.DataStoreSerializer

/**
 * DataStore-backed cache for the extended practice settings dismiss event, using its own
 * serializer by default.
 */
class ExtendedPracticeSettingsDismissEventCacheDataStore(
    context: Context,
    serializer: DataStoreSerializer = ExtendedPracticeSettingsDismissEvent.dismissEventSerializer
) : DataStoreCache(
    context,
    serializer
)
