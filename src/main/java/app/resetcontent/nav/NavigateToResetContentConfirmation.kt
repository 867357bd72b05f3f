/*
 * Event asking to navigate to the reset-content confirmation, carrying which content option was
 * chosen.
 */
package app.resetcontent.nav

import org.quasania.android.main.menu.account.resetcontent.confirmation.ResetContentConfirmationType

data class NavigateToResetContentConfirmation(
    val resetContentOption: ResetContentConfirmationType
) : ResetContentEvent()
