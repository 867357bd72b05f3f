package app.resetcontent.nav

import org.quasania.presentation.features.resetContentConfirmation.ResetContentConfirmationType

/**
 * Action carrying the reset option the user picked.
 */
data class ResetContent(
    val resetContentOption: ResetContentConfirmationType
) : ResetContentAction()
