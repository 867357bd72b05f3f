/*
 * Reset-content state that carries the current confirmation view item along.
 */
package app.resetcontent.confirmation

data class DismissNoInternetDialog(val viewItem: ResetContentConfirmationViewItem) : ResetContentState()
