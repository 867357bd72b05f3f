/*
 * Turns each form event into the next states, and only a Loaded state reacts. A send emits the
 * form as loading first, then the ticket creation, and then reads the user's status once. A user
 * stream that ends empty also fails through firstOrError.
 */
package app.contactsupport

import app.flow3.ComposableContent
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.lambdas3.UserDataModel
import app.log.Logger2
import app.support.CreateSupportTicketUseCase
import app.support.FetchUserStatusUseCase
import app.support.Params
import app.support4.CreateSupportTicket
import app.support4.Loaded
import app.support4.Loading
import app.support4.TicketCreated
import app.support4.UpdateText
import io.reactivex.rxjava3.core.Flowable
import ui.textfield.TextFieldNotBlank

/**
 * The contact-support form's events: a text change updates both fields and whether the form can
 * be sent; sending creates the ticket, then gives the signed-in user's e-mail that the reply goes
 * to. A failed send is logged and gives the form back, no longer loading.
 */
class ContactSupportEventHandler(
    private val createSupportTicket: CreateSupportTicketUseCase,
    private val fetchUser: FetchUserStatusUseCase,
) : EventProcessor() {

    override fun process(state: ComposableScope, event: ComposableContent): Flowable<out Any> {
        // In any state other than Loaded, every event gives noChange.
        val loaded = state as? Loaded ?: return noChange<Any>()
        val item = loaded.viewItem
        return when (event) {
            is UpdateText -> {
                // Both fields must be TextFieldNotBlank, otherwise the casts throw. Only the text
                // is replaced, and each field's other properties are kept.
                val subject = (item.subject as TextFieldNotBlank).copy(text = event.subject)
                val message = (item.message as TextFieldNotBlank).copy(text = event.message)
                // Validity is checked on the new copies, so the button follows the text just
                // typed, not the previous text.
                Flowable.just(
                    Loaded(
                        item.copy(
                            subject = subject,
                            message = message,
                            isActionButtonEnabled = subject.isValid() && message.isValid(),
                        )
                    )
                )
            }
            is CreateSupportTicket -> Flowable.concat(
                Flowable.just(Loaded(item.copy(isLoading = true))),
                createSupportTicket.buildFlowFor(Params(event.subject, event.message))
                    .andThen(fetchUser.buildSingle(null).firstOrError())
                    .map { TicketCreated((it as UserDataModel).email) as Any }
                    .toFlowable()
                    .onErrorResumeNext { error: Throwable ->
                        Logger2.instance.error(error)
                        // The failure gives two states, Loading and then the form with its typed
                        // fields and isLoading cleared.
                        Flowable.concat(Flowable.just(Loading), Flowable.just(Loaded(item.copy(isLoading = false))))
                    },
            )
            else -> noChange<Any>()
        }
    }
}
