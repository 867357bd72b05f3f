package app.resetcontent.nav

import org.quasania.presentation.features.resetContentConfirmation.ResetContentConfirmationType

/**
 * Event that asks the screen to open confirmation for one option.
 */
data class NavigateToResetContentConfirmation(
    val resetContentOption: ResetContentConfirmationType
) : ResetContentEvent()
