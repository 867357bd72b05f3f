package org.quasania.android.notifications.remote

import app.home.navigation.PushRegistrar
import app.notification.usecase.AnalyticsService
import app.notification.usecase.SaveNotificationParams
import org.koin.dsl.module
import pushdomain.RegisterPushNotifications

/**
 * Remote (push) notifications: what RemoteNotificationService injects, the push ids' use cases
 * (app/di/factories DefinitionFactory3(2)) and the push token's registrar (di8 DefinitionDispatcher3(3),
 * a single) with the device registration it runs.
 */
val remoteNotificationsModule = module {
    factory { SaveNotificationParams(get(), get(), get()) }
    factory { AnalyticsService(get(), get(), get()) }
    factory { WatchListRepository(get(), get()) }
    factory { RegisterPushNotifications(get(), get(), get()) }
    single { PushRegistrar(get(), get()) }
}
