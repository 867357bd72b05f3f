/*
 * View state that wraps the mapped item and is handed to state.j.
 */
package share

import flow.ViewState

internal data class ViewLoaded(
    val viewItem: ShareGuestPassViewItem,
) : ViewState
