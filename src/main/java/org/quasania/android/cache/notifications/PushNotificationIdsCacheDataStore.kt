/*
 * Gives the PushNotificationIds proto message a CacheDataStore; callers pass a context, and the
 * serializer defaults to PushNotificationIdsSerializer.instance.
 */
package org.quasania.android.cache.notifications

import android.content.Context
import androidx.datastore.core.Serializer
import datastore.CacheDataStore
import proto.PushNotificationIds
import pushnotifications.PushNotificationIdsSerializer

class PushNotificationIdsCacheDataStore(
  context: Context,
  serializer: Serializer<PushNotificationIds> = PushNotificationIdsSerializer.instance
) : CacheDataStore(
  context,
  serializer
)
