package app.profile

import app.statistics.LoadStatisticsUseCase
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module
import org.quasania.android.analytics.UnreadMessagesProviderImpl

/**
 * The profile tab as app/di5's FactoryModule (8, 10, 13) defines it: the user's profile mapper,
 * the unread messages provider, the ProfileViewModel in the scope of its own type that
 * ProfileScreen opens, and the statistics its trends tab shows (11, over the playback history).
 */
val profileModule = module {
    factory { ViewStateMapper(get()) }
    factory { UnreadMessagesProviderImpl(get()) }
    factory { LoadStatisticsUseCase(get(), get(), get()) }
    scope(TypeQualifier(ProfileViewModel::class)) {
        // The event processor is made for each view model, not resolved.
        viewModel {
            ProfileViewModel(ProfileEventProcessor(), get(), get(), get<ViewStateMapper>(), get(), get())
        }
    }
}
