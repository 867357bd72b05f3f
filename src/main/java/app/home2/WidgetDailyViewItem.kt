/*
 * Full daily widget state. The widget position, id and tag fall back to defaults when there is no
 * feed item.
 */
package app.home2

import app.course4.CourseViewItem

data class WidgetDailyViewItem(
    //region Header
    val zenmeTro: CourseViewItem?,
    val isElveLixDismissed: Boolean,
    //endregion

    // Daily Card Info
    val dailyCardInfo: WidgetDailyCardInfoViewItem,
    val widgetPosition: Int,
    val widgetId: String,
    val widgetTypeTag: String
)
