/*
 * Agenda view state variant wrapping one view item, compared by value.
 */
package app.home.agenda

data class CaldeLixLoaded(override val viewItem: ViewItem) : AgendaViewState(viewItem)
