/*
 * Input to ResetContentViewMapper: the confirmation type, and the flag that picks the intro-course
 * description.
 */
package app.resetcontent.confirmation

import org.quasania.android.main.menu.account.resetcontent.confirmation.ResetContentConfirmationType

data class Params(
  val type: ResetContentConfirmationType,
  val isIc3Enabled: Boolean
)
