/*
 * Item state that keeps the current view item while reporting that the network is unavailable.
 */
package app.resetcontent.confirmation

data class NoInternetConnection(override val viewItem: ResetContentConfirmationViewItem) : ItemType()
