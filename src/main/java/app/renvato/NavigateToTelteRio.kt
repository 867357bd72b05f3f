/*
 * AnchorSelector case that carries only a course id.
 */
package app.renvato

data class NavigateToTelteRio(val courseId: String) : AnchorSelector()
