/*
 * Navigation action that carries only the string id of its target.
 */
package app.home2

data class NavigateToElveLix(val id: String) : NavigateAction()
