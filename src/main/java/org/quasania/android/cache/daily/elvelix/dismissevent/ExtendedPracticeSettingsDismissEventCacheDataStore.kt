/*
 * Supplies DataStoreCache with a context and, unless the caller passes another Serializer<Any>,
 * the dismissEventSerializer of ExtendedPracticeSettingsDismissEvent.
 */
package org.quasania.android.cache.daily.elvelix.dismissevent

import android.content.Context
import app.cache3.DataStoreCache
import serialization.ExtendedPracticeSettingsDismissEvent
import androidx.datastore.core.Serializer

class ExtendedPracticeSettingsDismissEventCacheDataStore(
    context: Context,
    serializer: Serializer<Any> = ExtendedPracticeSettingsDismissEvent.dismissEventSerializer
) : DataStoreCache(
    context,
    serializer
)
