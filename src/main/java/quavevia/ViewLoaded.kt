/*
 * PartialState that QuaveViaFunction kind 0 returns when the active MyList check passes.
 */
package quavevia

data class ViewLoaded(
    val viewItem: WidgetPinnedViewItem
) : PartialState()
