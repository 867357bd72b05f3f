package app.search3

import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module

/**
 * The search screen: in the scope of its own type (as app.search3.SearchFragmentLambda resolves it),
 * the SearchViewModel with its presenter and mapper, over the search repository and the search
 * screens' shared tracker.
 */
val searchModule = module {
    scope(TypeQualifier(SearchViewModel::class)) {
        factory { SearchStateMapper(get()) }
        // The event processor is made for each view model, not resolved.
        viewModel { SearchViewModel(SearchPresenter(get(), get(), get(), get(), get(), get(), get()), get(), get(), get(), get(), get(), get()) }
    }
}
