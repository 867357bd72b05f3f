package app.navigation7

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The tab bar's view model (di5's ModuleLambda, DefinitionFactory8 15), over the definitions of the parts it reads. */
val mainTabsModule = module {
    viewModel {
        MainTabsViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }
    factory { app.cache.usecases.ObserveCacheUseCase(get(), get(), get()) }
    single { app.completion.CaldeLixCoordinator(get(), get(), get()) }
    // The intro course's completion flags that the tab bar opens the sheets by, and that the sheets forget.
    factory { caldelix.ObserveUserPreferencesUseCase(get(), get(), get()) }
    factory { caldelix.ObserveLocalSettingsUseCase(get(), get(), get()) }
    factory { caldelix.EvictIntroDayProgressCache(get(), get(), get()) }
    factory { caldelix.EvictIntroPackCache(get(), get(), get()) }
}
