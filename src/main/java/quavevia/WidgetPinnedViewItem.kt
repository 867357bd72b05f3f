/*
 * Mapped widget: a title plus rows in content order, with NoKind entries removed.
 */
package quavevia

data class WidgetPinnedViewItem(
    val title: String,
    val items: ArrayList<PinnedViewItem>,
)
