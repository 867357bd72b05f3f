/*
 * Gives the DisplayedTimeReminders proto message a CacheDataStore; only a context is normally
 * needed, as the serializer defaults to DisplayedTimeRemindersSerializer.instance.
 */
package org.quasania.android.cache.reminders.displaytime

import android.content.Context
import androidx.datastore.core.Serializer
import datastore.CacheDataStore
import displaytimecache.DisplayedTimeRemindersSerializer
import proto.DisplayedTimeReminders

class DisplayedTimeRemindersCacheDataStore(
  context: Context,
  serializer: Serializer<DisplayedTimeReminders> = DisplayedTimeRemindersSerializer.instance
) : CacheDataStore(
  context,
  serializer
)
