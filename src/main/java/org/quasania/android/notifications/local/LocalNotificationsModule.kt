/*
 * Wires the local notification graph into Koin: the data store, repositories and scheduler are
 * singles that every injection shares, while the mappers and use cases are factories built anew on
 * each lookup. Each untyped get() is resolved by its constructor parameter's type when the
 * definition first runs, so the order of these lines doesn't matter.
 */
package org.quasania.android.notifications.local

import app.notification2.ObserveLocalNotificationsUseCase
import app.notifications.scheduler.AlarmNotificationScheduler
import app.notifications.scheduler.NotificationConfig
import app.notification2.SaveLocalNotificationsUseCase
import events.LocalReceiverEventSubject
import notificationcache.NotificationDetailsCacheMapper
import notificationcache.NotificationsDetailsListCacheMapper
import notificationcache.ProfileRepository
import notificationschedule.NotificationDetailsMapper
import notificationschedule.ScheduledNotificationMapper
import notificationschedule.ScheduledNotificationsRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import org.quasania.android.cache.notifications.local.ScheduledNotificationCacheDataStore
import org.quasania.android.notifications.local.scheduler.LocalNotificationScheduler

/**
 * Local notifications (reminders): the scheduled-notification cache, its mappers and repository,
 * the use cases and the scheduler LocalNotificationReceiver injects.
 */
val localNotificationsModule = module {
    single { LocalReceiverEventSubject() }
    // A single, so every lookup gets the same data store instance and the same cache.
    single { ScheduledNotificationCacheDataStore(androidContext()) }
    factory { NotificationDetailsCacheMapper() }
    factory { NotificationsDetailsListCacheMapper(get<NotificationDetailsCacheMapper>()) }
    single { ProfileRepository(get<ScheduledNotificationCacheDataStore>(), get<NotificationsDetailsListCacheMapper>()) }
    factory { NotificationDetailsMapper() }
    factory { ScheduledNotificationMapper(get()) }
    single { ScheduledNotificationsRepository(get(), get<ScheduledNotificationMapper>()) }
    factory { SaveLocalNotificationsUseCase(get(), get(), get()) }
    factory { ObserveLocalNotificationsUseCase(get(), get(), get()) }
    single { LocalNotificationScheduler(androidContext(), get(), get(), get()) }
    // Registered under NotificationConfig only, so callers must ask for that type. This line and
    // androidContext() above both need Koin to have been started with the app's context.
    single<NotificationConfig> { AlarmNotificationScheduler(androidApplication()) }
}
