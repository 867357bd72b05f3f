/*
 * Loaded course state holding the carousel the event processor searches by id.
 */
package app.course.events

import app.ui.compose4.WidgetCarouselViewItem

data class ViewLoaded(
    val viewItem: WidgetCarouselViewItem
) : CourseState()
