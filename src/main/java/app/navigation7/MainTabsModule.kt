package app.navigation7

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The tab bar's view model (di5's ModuleLambda, DefinitionFactory8 15), over the definitions of the parts it reads. */
val mainTabsModule = module {
    viewModel {
        MainTabsViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }
}
