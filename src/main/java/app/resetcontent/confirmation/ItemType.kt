package app.resetcontent.confirmation

import app.flow3.ComposableScope

/**
 * State of the reset content confirmation dialog: loaded, or shown without a connection.
 */
sealed class ItemType : ComposableScope {
    abstract val viewItem: ResetContentConfirmationViewItem
}
