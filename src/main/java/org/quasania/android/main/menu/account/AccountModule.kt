package org.quasania.android.main.menu.account

import app.di4.SubscriptionDetailsEventProcessor
import app.di4.SubscriptionDetailsMapper
import app.di4.SubscriptionDetailsViewModel
import app.events.SubscriptionInfoEventProcessor
import editprofile.EditProfileViewModel
import editprofile.UserViewItemMapper
import app.home.state.SetDarkModeUseCase
import app.subscription.info.SubscriptionInfoViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.quasania.android.main.menu.account.displaysettings.DisplaySettingsViewModel
import org.quasania.android.main.menu.account.downloadsettings.DownloadSettingsViewModel
import org.koin.dsl.module
import avatars.GetAvatarsUseCase
import useravatar.AvatarEventProcessor
import useravatar.AvatarModelMapper
import useravatar.AvatarViewModel
import app.fitness2.FitnessCacheHolder
import fitness2.ObserveFitnessState
import fitness2.SaveFitnessFlag

/** The view models of the account screen (over the user stored on the device) and of its settings screens. */
val accountModule = module {
    viewModel { AccountViewModel(get(), get(), androidContext()) }
    factory { app.logout.LogoutManager(get(), get(), get()) }
    viewModel { EditProfileViewModel(get(), get(), get()) }
    factory { avatar.AvatarRepository(get()) }
    // The avatar screen that edit profile opens: the avatars the server offers.
    viewModel { AvatarViewModel(AvatarEventProcessor(), GetAvatarsUseCase(get(), get(), get()), AvatarModelMapper()) }
    // The fitness settings screen: the fitness setting (whether finished sessions sync to Health Connect).
    factory { FitnessCacheHolder(get(), get()) }
    factory { ObserveFitnessState(get(), get(), get()) }
    factory { SaveFitnessFlag(get(), get(), get()) }
    viewModel { DisplaySettingsViewModel(get(), get()) }
    factory { SetDarkModeUseCase(get(), get(), get()) }
    viewModel { DownloadSettingsViewModel(get()) }
    viewModel { SubscriptionInfoViewModel(SubscriptionInfoEventProcessor(), get(), get(), get(), get()) }
    viewModel {
        SubscriptionDetailsViewModel(SubscriptionDetailsEventProcessor(get(), get()), get(), get(), get<UserViewItemMapper>(),
            SubscriptionDetailsMapper(get(), get<UserViewItemMapper>()), get())
    }
}
