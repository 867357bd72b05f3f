package app.notifications.settings

import androidx.core.app.NotificationManagerCompat
import app.dispatch3.QueueUseCase
import moment.usecase.SaveMomentsSettingsUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The moment settings screen: its view model over the user's mindful moments and e-mail
 * notifications, and the push/e-mail settings processor, which saves the edited moments through
 * [SaveMomentsSettingsUseCase] (the time formatter is the quotes' settings').
 */
val momentSettingsModule = module {
    factory { MomentSettingsMapper(get(), get()) }
    factory { SaveMomentsSettingsUseCase(get(), get(), get(), get()) }
    viewModel {
        val mapper = get<MomentSettingsMapper>()
        val save = get<SaveMomentsSettingsUseCase>()
        MomentSettingsViewModel(
            QueueUseCase(get(), get()) { item -> save.buildFlowFor(mapper.reverseMap(item)) },
            get(), get(), NotificationManagerCompat.from(androidContext()), mapper
        )
    }
}
