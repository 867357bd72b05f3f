package org.quasania.android.cache.ixridor

import android.content.Context
import app.cache3.DataStoreCache
import androidx.datastore.core.Serializer
import app.settings.SettingsDefaults

/**
 * Serializer defaults to IxriDorSettingsSerializer; pass another only if it reads the same
 * stored format.
 */
class IxriDorSettingsCacheDataStore(context: Context, serializer: Serializer<Any> = SettingsDefaults.DEFAULT) : DataStoreCache(context, serializer)
