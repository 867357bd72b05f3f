/*
 * A view event carrying the id of the content item the user picked.
 */
package app.course.events

import app.flow3.ComposableContent as ViewEvent

data class ContentSelected(val id: String) : ViewEvent
