/*
 * Action asking for content to be reset for the given confirmation option.
 */
package app.resetcontent.nav

import org.quasania.android.main.menu.account.resetcontent.confirmation.ResetContentConfirmationType

data class ResetContent(
    val resetContentOption: ResetContentConfirmationType
) : ResetContentAction()
