/*
 * Action holding a view item; the handler may start a CaldeLixLander trace for it.
 */
package app.solterex

data class ShowIntroductoryCourse(val viewItem: SolteRexViewItem) : SolteRexAction()
