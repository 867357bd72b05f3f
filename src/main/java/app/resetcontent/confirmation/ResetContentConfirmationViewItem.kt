/*
 * Strings and type for one confirmation screen; ResetContentViewMapper always sets isShowLoading
 * false.
 */
package app.resetcontent.confirmation

import org.quasania.android.main.menu.account.resetcontent.confirmation.ResetContentConfirmationType

data class ResetContentConfirmationViewItem(
  val title: String,
  val description: String,
  val actionText: String,
  val type: ResetContentConfirmationType,
  val isShowLoading: Boolean,
)
