/*
 * Gives the Reminders proto message a CacheDataStore, with the serializer defaulting to
 * RemindersSerializer.instance.
 */
package org.quasania.android.cache.reminders

import android.content.Context
import androidx.datastore.core.Serializer
import datastore.CacheDataStore
import proto.Reminders
import remindercache.RemindersSerializer

class RemindersCacheDataStore(
  context: Context,
  serializer: Serializer<Reminders> = RemindersSerializer.instance
) : CacheDataStore(
  context,
  serializer
)
