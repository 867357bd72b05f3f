package brilanex

import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module

/** The timer player (app.selftimer.BrilaNexScreen): its view model and mapper, in the view model's scope. */
val brilaNexModule = module {
    scope(TypeQualifier(BrilaNexViewModel::class)) {
        factory { BrilaNexMapper(get()) }
        viewModel { BrilaNexViewModel(get(), get()) }
    }
}
