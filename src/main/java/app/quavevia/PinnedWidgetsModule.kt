package app.quavevia

import app.quavevia.edit.QuaveViaViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The pinned widgets' Koin definitions: the manager that loads the user's pinned items into the
 * widgets' stored state (di5 ModuleInit 3, a single, DefinitionLambda3 1), and what their content
 * reads to open a pin or the pin editor.
 */
val pinnedWidgetsModule = module {
    single { QuaveViaManager(androidContext(), get(), get(), get(), get()) }
    single { QuaveViaViewModel(androidContext().resources, QuaveViaViewModel.IntentFactory(androidContext())) }
}
