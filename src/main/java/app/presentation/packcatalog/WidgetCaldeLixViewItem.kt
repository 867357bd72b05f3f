/*
 * Immutable display data for one intro widget, which WidgetIntroCallback wraps in ViewLoaded once
 * the combined load yields it.
 */
package app.presentation.packcatalog

import app.course4.CourseViewItem
import app.caldelix.CourseCardViewItem

/**
 * Only partInProgressPackId and headImage may be null; every other field must be supplied.
 */
data class WidgetCaldeLixViewItem(
    val dayIndex: Int,
    val topCourse: CourseViewItem,
    val bottomCourse: CourseViewItem,
    val introPackId: String,
    val partInProgressPackId: String?,
    val widgetId: String,
    val widgetPosition: Int,
    val widgetTypeTag: String,
    val courseCardViewItem: CourseCardViewItem,
    val headImage: String?,
    val isNewIc: Boolean
)
