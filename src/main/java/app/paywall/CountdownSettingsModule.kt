package app.paywall

import app.content9.MeditationSelector
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The countdown settings sheet (app.countdown.meditationTypeDialog): its view model, whose effects
 * and itself share one MeditationSelector, and the duration mapper (kind 0).
 */
val countdownSettingsModule = module {
    factory { MeditationSelector(get(), get()) }
    factory { TimeDurationMapper(get(), 0) }
    viewModel {
        val selector = get<MeditationSelector>()
        SleepViewModel(CountdownSettingsEffects(selector), selector, get())
    }
}
