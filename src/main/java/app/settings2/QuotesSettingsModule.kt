package app.settings2

import androidx.core.app.NotificationManagerCompat
import app.dispatch3.QueueUseCase
import app.quote4.UpdateQuoteSettingsUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The quotes' settings screen: its view model over the user's quote settings and e-mail
 * notifications, and its processor, which saves the edited settings through
 * [UpdateQuoteSettingsUseCase].
 */
val quotesSettingsModule = module {
    factory { TimeFormatter() }
    factory { DomainMapper(get(), get()) }
    factory { UpdateQuoteSettingsUseCase(get(), get(), get()) }
    viewModel {
        val mapper = get<DomainMapper>()
        val update = get<UpdateQuoteSettingsUseCase>()
        QuotesSettingsViewModel(
            QueueUseCase(get(), get()) { item -> update.buildFlowFor(mapper.reverseMap(item)) },
            get(), get(), NotificationManagerCompat.from(androidContext()), mapper
        )
    }
}
