package org.quasania.android.cache.remoteNotifications

import android.content.Context
import app.cache3.DataStoreCache
import notificationmapper.RemoteNotificationMapper
import app.coroutine2.DataStoreSerializer

/**
 * Binds DataStoreCache to RemoteNotificationMapper.DEFAULT; callers may override the serializer
 * through the constructor parameter.
 */
class RemoteNotificationCacheDataStore(
    context: Context,
    serializer: DataStoreSerializer = RemoteNotificationMapper.DEFAULT
) : DataStoreCache(context, serializer)
