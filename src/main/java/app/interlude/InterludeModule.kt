package app.interlude

import app.course.details.PlayerModeManager
import app.events.InterludeEventProcessor
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The interlude settings sheet (NorvoNexFragment): its view model, event processor and mapper. */
val interludeModule = module {
    factory { NorvoNexMapper(get()) }
    factory { InterludeEventProcessor(get()) }
    viewModel {
        NorvoNexViewModel(get(), get(), get(), get(), get<NorvoNexMapper>(), get<PlayerModeManager>())
    }
}
