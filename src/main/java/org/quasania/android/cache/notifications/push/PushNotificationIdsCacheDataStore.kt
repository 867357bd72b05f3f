/*
 * Wraps DataStoreCache with PushNotificationIdsSerializer as the default; callers may supply a
 * different androidx Serializer instead.
 */
package org.quasania.android.cache.notifications.push

import android.content.Context
import app.cache3.DataStoreCache
import androidx.datastore.core.Serializer
import pushnotifications.PushNotificationIdsSerializer

class PushNotificationIdsCacheDataStore(
    context: Context,
    serializer: Serializer<Any> = PushNotificationIdsSerializer,
) : DataStoreCache(context, serializer)
