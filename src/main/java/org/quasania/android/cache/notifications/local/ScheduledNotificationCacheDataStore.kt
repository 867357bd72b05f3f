/*
 * Gives DataStoreCache ScheduledNotificationSerializer unless a caller passes another Serializer,
 * so the default applies whenever the argument is omitted.
 */
package org.quasania.android.cache.notifications.local

import android.content.Context
import app.cache3.DataStoreCache
import androidx.datastore.core.Serializer
import localnotifications.ScheduledNotificationSerializer

class ScheduledNotificationCacheDataStore(
    context: Context,
    serializer: Serializer<Any> = ScheduledNotificationSerializer,
) : DataStoreCache(context, serializer)
