package app.support4

import app.contactsupport.ContactSupportEventHandler
import app.support.CreateSupportTicketUseCase
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module

/**
 * The contact-support screen as app/di5's ModuleDefinitionLambda (7, 8) defines it: in the scope
 * of the view model's own type, the ticket use case, the form's mapper and the view model, whose
 * event handler also reads the signed-in user (FetchUserStatusUseCase, from analyticsModule) for the
 * e-mail the reply goes to.
 */
val contactSupportModule = module {
    scope(TypeQualifier(ContactSupportViewModel::class)) {
        factory { CreateSupportTicketUseCase(get(), get(), get()) }
        factory { ContactSupportViewItemMapper(get()) }
        viewModel {
            ContactSupportViewModel(ContactSupportEventHandler(get(), get()), get<ContactSupportViewItemMapper>())
        }
    }
}
