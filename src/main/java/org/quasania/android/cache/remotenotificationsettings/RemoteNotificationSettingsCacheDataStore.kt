/*
 * Keeps remote notification settings in a DataStoreCache that serializes through
 * FlagsMapper.DEFAULT unless the caller passes another Serializer<Any>.
 */
package org.quasania.android.cache.remotenotificationsettings

import android.content.Context
import app.cache3.DataStoreCache
import flagsmapper.FlagsMapper
import androidx.datastore.core.Serializer

class RemoteNotificationSettingsCacheDataStore(
    context: Context,
    serializer: Serializer<Any> = FlagsMapper.DEFAULT
) : DataStoreCache(context, serializer)
