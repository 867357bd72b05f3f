/*
 * Item state holding the mapped view item, set by the ResetContentViewUpdater callbacks.
 */
package app.resetcontent.confirmation

data class ViewLoaded(override val viewItem: ResetContentConfirmationViewItem) : ItemType()
