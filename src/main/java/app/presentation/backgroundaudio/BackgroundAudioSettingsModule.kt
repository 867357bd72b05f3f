package app.presentation.backgroundaudio

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The background sound sheet (BackgroundAudioSettingsFragment): its view model over the background audio store. */
val backgroundAudioSettingsModule = module {
    viewModel { BackgroundAudioPresenter(get()) }
}
