package org.quasania.android.cache.remotenotificationsettings

import android.content.Context
import app.cache3.DataStoreCache
import flagsmapper.FlagsMapper
import app.coroutine2.DataStoreSerializer

/**
 * Binds DataStoreCache to FlagsMapper.DEFAULT, the serializer used when no other is passed.
 */
class RemoteNotificationSettingsCacheDataStore(
    context: Context,
    serializer: DataStoreSerializer = FlagsMapper.DEFAULT
) : DataStoreCache(context, serializer)
