package app.reminders

import app.cache3.RxCache
import org.quasania.android.cache.reminders.options.RemindersCacheDataStore

/** The reminder option, kept in its DataStore file as ReminderOptionData (di6 DefinitionLambda 19). */
class RemindersCache(cache: RemindersCacheDataStore, mapper: ReminderOptionMapper) : RxCache(cache, mapper)
