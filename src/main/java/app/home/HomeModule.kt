package app.home

import app.feed.items.ItemViewMapper
import app.lander.mapping.LanderItemMapper
import app.widget2.WidgetRepository
import homeevents.HomeEventProcessor
import onboarding.IsDeferredOnboardingUseCase
import onboarding.IsOnboardingHomeScreenDisplayedUseCase
import onboarding.MarkOnboardingHomeScreenAsDisplayedUseCase
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module
import widgets.GetWidgetsUseCase

/**
 * The home tab's feed as app/di5's ModuleConfigurator (17, 18) and DefinitionDispatcher (11, 14)
 * define it: the widgets the backend lays out, their mappers, and the HomeViewModel in the scope
 * of its own type that the home screen (app.ui.screens2.showState) opens.
 */
val homeModule = module {
    factory { LanderItemMapper() }
    // Variant 0: the widgets are fetched through the store's coroutine path.
    factory { WidgetRepository(get(), get(), get(), get(), 0) }
    factory { GetWidgetsUseCase(get()) }
    factory { ItemViewMapper() }
    factory { HomeWidgetsMapper(get()) }
    factory { IsOnboardingHomeScreenDisplayedUseCase(get()) }
    factory { MarkOnboardingHomeScreenAsDisplayedUseCase(get()) }
    factory { IsDeferredOnboardingUseCase(get(), get()) }
    scope(TypeQualifier(HomeViewModel::class)) {
        // The event processor is made for each view model, not resolved.
        viewModel {
            HomeViewModel(HomeEventProcessor(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
        }
    }
}
