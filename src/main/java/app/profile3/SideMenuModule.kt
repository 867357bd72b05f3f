package app.profile3

import app.community.CommunityUseCase
import app.donotdisturb.DoNotDisturbEventProcessor
import app.donotdisturb.DoNotDisturbViewModel
import app.notifications2.CylaRixObserver
import app.notifications2.SetCylaRixUseCase
import dndmanager.DontDisturbManager
import org.koin.android.ext.koin.androidContext
import app.mapping6.ReminderMapper
import app.meditation.reminders.ReminderEventProcessor
import app.profilestats.ProfileStatsSettingsUseCase
import editprofile.UserViewItemMapper
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module
import reminders.ReminderEventProvider

/**
 * The side menu tab as app/di5's ScopeLambdaY (21, 25) defines it: its view item mapper over the
 * user's view item mapper, and the ProfileViewModel in the scope of its own type that the side menu
 * screen opens, each with a reducer of its own; the reminder days screen's view model (di5
 * ServiceDefinition2 13: its processor of kind 1); the do not disturb screen's view model over the
 * stored setting and the device's do not disturb access.
 */
val sideMenuModule = module {
    factory { UserViewItemMapper(get()) }
    factory { SideMenuViewItemMapper(get(), get<UserViewItemMapper>()) }
    factory { ProfileStatsSettingsUseCase(get()) }
    factory { CommunityUseCase(get(), get(), get()) }
    scope(TypeQualifier(ProfileViewModel::class)) {
        viewModel {
            ProfileViewModel(ProfileReducer(get(), get(), get(), get()), get(), get(), get(), get(), get(), get())
        }
    }
    factory { ReminderMapper(get()) }
    viewModel { ReminderEventProvider(ReminderEventProcessor(get(), 1)) }
    factory { CylaRixObserver(get(), get(), get()) }
    factory { SetCylaRixUseCase(get(), get(), get()) }
    factory { DontDisturbManager(androidContext()) }
    viewModel { DoNotDisturbViewModel(DoNotDisturbEventProcessor(get()), get(), get()) }
}
