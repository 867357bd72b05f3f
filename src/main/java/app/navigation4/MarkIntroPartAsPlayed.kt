/*
 * Action that carries the id of an intro part to mark as played.
 */
package app.navigation4

data class MarkIntroPartAsPlayed(val id: String) : IntroPartAction()
