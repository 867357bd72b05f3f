package app.confirmationcode

import app.experiment2.AccountCreationExperimentUseCase
import app.flow3.BaseViewModel
import app.flow3.Command
import app.flow3.EventProcessor
import remoteconfig.UpdateRemoteConfiguration

/**
 * Holds the use cases the confirmation code flow needs; all actions go to the given effect
 * handler.
 */
class ConfirmationCodeViewModel(
    val eventProcessor: ConfirmationCodeEffectHandler,
    val updateRemoteConfiguration: UpdateRemoteConfiguration,
    val isUserEnrolledInAccountCreationVariantUseCase: AccountCreationExperimentUseCase,
) : BaseViewModel() {
    /**
     * Screen actions and commands are routed through this processor by the base view model.
     */
    override fun getEventProcessor(): EventProcessor<ScreenAction, Command> = eventProcessor
}
