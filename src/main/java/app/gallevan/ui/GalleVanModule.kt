package app.gallevan.ui

import app.analytics3.AnalyticsHolder
import app.profile.ProfileEventProcessor
import app.sleep.IsShowingNewTagInSleepGalleVanUseCase
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * Today's settings (GalleVanFragment): its view model over the user's agenda items and the sleep
 * item's New tag. DefaultEventProcessor (in no file) is the tree's processor that changes nothing.
 */
val galleVanModule = module {
    factory { IsShowingNewTagInSleepGalleVanUseCase(get(), get(), get(), get()) }
    viewModel { GalleVanViewModel(ProfileEventProcessor(), get(), get(), GalleVanMapper(), AnalyticsHolder(get())) }
}
