/*
 * Builds a DataStoreCache from the Android context and a serializer, which defaults to the shared
 * SmartDownloadSettingsSerializer instance unless the caller passes one.
 */
package org.quasania.android.cache.downloadsettings

import android.content.Context
import androidx.datastore.core.Serializer
import app.cache3.DataStoreCache
import downloadsettings.SmartDownloadSettingsSerializer

class SmartDownloadSettingsCacheDataStore(
    context: Context,
    serializer: Serializer<Any> = SmartDownloadSettingsSerializer.instance
) : DataStoreCache(context, serializer)
