/*
 * Starts the confirmation code screen. load marks the state as Loading and asks the experiment use
 * case for the enrollment flag. It then hands the success value to a
 * ConfirmationCodeResultCallback in mode 0, or the error to one in mode 1.
 */
package app.confirmationcode

import app.experiment2.AccountCreationExperimentUseCase
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.config.RemoteConfigUpdate as UpdateRemoteConfiguration
import io.reactivex.rxjava3.kotlin.plusAssign
import org.quasania.presentation.features.confirmationcode.ConfirmationCodeSource

class ConfirmationCodeViewModel(
    val eventProcessor: ConfirmationCodeEffectHandler,
    val updateRemoteConfiguration: UpdateRemoteConfiguration,
    val isUserEnrolledInAccountCreationVariantUseCase: AccountCreationExperimentUseCase,
) : BaseViewModel() {
    override fun getEventProcessor(): EventProcessor = eventProcessor

    /** Shows the empty code form for [email], with the account creation experiment's flag (ConfirmationCodeResultCallback). */
    fun load(email: String, userId: String?, source: ConfirmationCodeSource) {
        // Once any state exists, later calls return at once, so calling load again does not reset
        // a form that is already shown.
        if (state.value != null) return
        state.value = Loading
        disposables += isUserEnrolledInAccountCreationVariantUseCase.buildMaybe(null).subscribe(
            { ConfirmationCodeResultCallback(this, email, userId, source, 0).invoke(it) },
            { ConfirmationCodeResultCallback(this, email, userId, source, 1).invoke(it) },
        )
    }
}
