package reminders.options

import app.intro3.ReminderNotificationScheduler
import app.notification.builder.ReminderNotificationBuilder
import app.reminder.ReminderHandler
import app.reminders.RemindersCache
import caldelix.UpdateReminderUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import org.quasania.android.cache.reminders.options.RemindersCacheDataStore
import app.reminders.ReminderOptionMapper as ReminderOptionCacheMapper

/**
 * The reminder: its stored option, the notification it schedules (the daily one and the intro
 * course's next day) and the use case that reschedules it.
 */
val remindersModule = module {
    single { RemindersCacheDataStore(androidContext()) }
    single { RemindersCache(get(), ReminderOptionCacheMapper()) }
    factory { ReminderOptionMapper() }
    factory { ReminderNotificationBuilder(get()) }
    factory { ReminderHandler(get(), get(), get()) }
    factory { ReminderNotificationScheduler(get(), get(), get(), get()) }
    single { ReminderRepository(get(), get(), get(), get(), get(), get<ReminderOptionMapper>(), get(), get()) }
    factory { UpdateReminderUseCase(get(), get(), get()) }
}
