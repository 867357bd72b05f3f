package org.quasania.android.cache.reminders.options

import android.content.Context
import app.cache3.DataStoreCache
import remindermapper.ReminderMapper
import app.coroutine2.DataStoreSerializer

/**
 * Binds DataStoreCache to ReminderMapper.DEFAULT unless the caller supplies its own serializer.
 */
class RemindersCacheDataStore(
    context: Context,
    serializer: DataStoreSerializer = ReminderMapper.DEFAULT
) : DataStoreCache(context, serializer)
