/*
 * Agenda view state variant wrapping one view item, compared by value.
 */
package app.home.agenda

data class DailyLoaded(override val viewItem: ViewItem) : AgendaViewState(viewItem)
