package app.melmevel

import app.content9.MeditationSelector
import app.timer.TimerMelmeVelRepository
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import quavevia.ExperimentClient

/**
 * The interval bell sheet (app.actions3.MeditationTypeDialog): its view model, whose processor and
 * itself share one MeditationSelector that keeps the interval in the self timer's interval store.
 */
val intervalBellSettingsModule = module {
    single { TimerMelmeVelRepository(get()) }
    factory { IntervalBellMapper(get(), IntervalTimeMapper()) }
    viewModel { params ->
        val selector = MeditationSelector(get(), get(), get(), params.getOrNull(), get())
        val mapper = get<IntervalBellMapper>()
        IntervalBellViewModel(ExperimentClient(selector, mapper), selector, mapper)
    }
}
