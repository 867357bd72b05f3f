/*
 * Action holding a view item and a master pack id; the handler may start a CaldeLixLander trace
 * for it.
 */
package app.solterex

data class ShowCaldeLixLanderDetails(val viewItem: SolteRexViewItem, val masterPackId: String) : SolteRexAction()
