/*
 * One carousel widget's id, titles, position, card items and type tag, plus an optional header
 * action and a scroll-reset flag.
 */
package app.ui.compose4

import java.util.ArrayList

data class WidgetCarouselViewItem(
    val widgetId: String,
    val widgetTitle: String,
    val widgetSubtitle: String?,
    val widgetPosition: Int,
    val items: ArrayList<Item>,
    val typeTag: String,
    val headerActionText: String? = null,
    val scrollToBeginning: Boolean = false,
)
