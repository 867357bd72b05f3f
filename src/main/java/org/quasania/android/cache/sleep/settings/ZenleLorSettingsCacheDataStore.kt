package org.quasania.android.cache.sleep.settings

import android.content.Context
import app.cache3.DataStoreCache
import androidx.datastore.core.Serializer
import belnevio.ZenleLorSettingsSerializer

/**
 * DataStore cache for BelneVioDataStoreModel. The default serializer is
 * ZenleLorSettingsSerializer, and a different one can be injected. It passes no file name.
 */
class ZenleLorSettingsCacheDataStore(
    context: Context,
    serializer: Serializer<Any> =
        ZenleLorSettingsSerializer
) : DataStoreCache(
    context = context,
    serializer = serializer
)
