/*
 * Action that carries the id of an intro part to mark as unplayed.
 */
package app.navigation4

data class MarkIntroPartAsUnplayed(val id: String) : IntroPartAction()
