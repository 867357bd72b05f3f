/*
 * Keeps remote notification data in a DataStoreCache that serializes through
 * RemoteNotificationMapper.DEFAULT unless the caller passes another Serializer<Any>.
 */
package org.quasania.android.cache.remoteNotifications

import android.content.Context
import app.cache3.DataStoreCache
import notificationmapper.RemoteNotificationMapper
import androidx.datastore.core.Serializer

class RemoteNotificationCacheDataStore(
    context: Context,
    serializer: Serializer<Any> = RemoteNotificationMapper.DEFAULT
) : DataStoreCache(context, serializer)
