package app.resetcontent.confirmation

import eventprocessing.ResetContentEventProcessor
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The reset confirmation: its view model, with the texts of each reset (ResetContentViewMapper) and
 * the processor that resets the content on the server and reloads it.
 */
val resetContentModule = module {
    viewModel { ResetContentViewModel(ResetContentEventProcessor(get(), get()), ResetContentViewMapper(get()), get()) }
}
