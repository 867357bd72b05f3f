/*
 * Keeps reminder options in a DataStoreCache that serializes through ReminderMapper.DEFAULT unless
 * the caller passes another Serializer<Any>.
 */
package org.quasania.android.cache.reminders.options

import android.content.Context
import app.cache3.DataStoreCache
import remindermapper.ReminderMapper
import androidx.datastore.core.Serializer

class RemindersCacheDataStore(
    context: Context,
    serializer: Serializer<Any> = ReminderMapper.DEFAULT
) : DataStoreCache(context, serializer)
