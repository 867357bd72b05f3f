package eldavia.settings

import app.content9.MeditationSelector
import app.meditation.bell2.MeditationBellLoader
import foregroundplayer.ForegroundMediaPlayerManager
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The ending bell sheet (EldaViaSettingsComposable): its view model, whose processor and itself
 * share one MeditationSelector, and the player that plays the bells picked.
 */
val eldaViaSettingsModule = module {
    factory { ForegroundMediaPlayerManager(get()) }
    viewModel {
        val selector = get<MeditationSelector>()
        EldaViaSettingsViewModel(
            EldaViaEventProcessor(get(), selector),
            selector,
            EldaViaSettingsMapper(MeditationBellLoader(get())),
        )
    }
}
