package app.dalrevio

import androidx.core.app.NotificationManagerCompat
import app.emailsettings.ObserveEmailNotificationSettingsUseCase
import app.notifications2.AddReminderOption
import app.notifications2.ClearRemindersUseCase
import app.notifications2.ReminderOptionsObserver
import app.operators.ReminderSettingsViewModel
import app.operators.ReminderViewModel
import app.reminders.SaveReminderOptionsUseCase
import app.profile.ProfileEventProcessor
import app.reminders2.BillingClient
import moment.usecase.ObserveMomentListUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The notification settings screen (di5 ModuleDefinition3 24, DefinitionLambda2 7-8): its mapper
 * and view model over the moments, reminder, do not disturb, notification permission, e-mail and
 * quote settings. Its processor takes no events (EventReducer kind 2): the rows go straight to the
 * navigator, and ProfileEventProcessor is the tree's processor that changes nothing. The reminder
 * screen's view model, with its processor (ReminderViewModel) that stores and schedules the reminder.
 */
val notificationSettingsModule = module {
    factory { DalreVioMapper(get()) }
    factory { ObserveMomentListUseCase(get(), get(), get(), get()) }
    factory { BillingClient(get(), get(), get()) }
    factory { ObserveEmailNotificationSettingsUseCase(get(), get(), get()) }
    viewModel {
        SettingsViewModel(
            ProfileEventProcessor(), NotificationManagerCompat.from(androidContext()), get(), get(), get(), get(),
            get(), get(), get()
        )
    }
    factory { SaveReminderOptionsUseCase(get(), get(), get()) }
    factory { ClearRemindersUseCase(get(), get(), get()) }
    factory { AddReminderOption(get(), get(), get()) }
    factory { app.notifications2.ReminderCompletable(get(), get(), get()) }
    factory { ReminderOptionsObserver(get(), get(), get()) }
    viewModel {
        ReminderSettingsViewModel(
            ReminderViewModel(androidContext(), get(), get(), get(), get(), get()), get(), get(), get(), get()
        )
    }
}
