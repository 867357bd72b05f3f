package app.explore

import app.filter2.FilterManagerScope
import app.filter2.FilterOptionStore
import app.search.ClearSearchHistoryUseCase
import app.search4.ExploreTracker
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The explore tab as app/di5's ModuleBlock (12, 13) and DefinitionFactory5 (24-27) define it: the
 * search screens' shared tracker, the explore filter store (under the name its users ask for) and,
 * in the scope of its own type, the ExploreViewModel with its mapper and search history use case.
 */
val exploreModule = module {
    single { ExploreTracker() }
    single(named("exploreFilterManagerScope")) { FilterOptionStore() } bind FilterManagerScope::class
    scope(TypeQualifier(ExploreViewModel::class)) {
        factory { ExploreViewItemMapper(get()) }
        factory { ClearSearchHistoryUseCase(get(), get(), get()) }
        // The event processor is made for each view model, not resolved.
        viewModel {
            ExploreViewModel(SearchEventProcessor(get(), get(), get(), get()), get(), get(), get(named("exploreFilterManagerScope")))
        }
    }
}
