package app.emailpreferences

import app.events.EmailPreferencesEventProcessor
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The e-mail preferences screen: its view model over the stored user's e-mail types, and its
 * processor, which sends each change to the server and keeps the user it hands back.
 */
val emailPreferencesModule = module {
    viewModel {
        EmailPreferencesViewModel(
            EmailPreferencesEventProcessor(get(), get(), NotificationPermissionMapper()), get(), NotificationPermissionMapper()
        )
    }
}
