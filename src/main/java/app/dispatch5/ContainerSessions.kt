/*
 * Pairs mapped session rows with whether autoplay is offered.
 */
package app.dispatch5

data class ContainerSessions(val sessions: List<SessionRowDomain>, val isAutoPlayAvailable: Boolean)
