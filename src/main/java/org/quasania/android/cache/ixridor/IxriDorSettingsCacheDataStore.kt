package org.quasania.android.cache.ixridor

import android.content.Context
import app.cache3.DataStoreCache
import app.coroutine2.DataStoreSerializer
import guidedsleepcache.IxriDorSettingsSerializer

/**
 * Serializer defaults to IxriDorSettingsSerializer; pass another only if it reads the same
 * stored format.
 */
class IxriDorSettingsCacheDataStore(context: Context, serializer: DataStoreSerializer = IxriDorSettingsSerializer) : DataStoreCache(context, serializer)
