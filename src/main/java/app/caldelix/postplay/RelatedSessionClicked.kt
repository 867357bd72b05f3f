/*
 * A PostDayEvent that carries a single session id string.
 */
package app.caldelix.postplay

data class RelatedSessionClicked(val id: String) : PostDayEvent()
