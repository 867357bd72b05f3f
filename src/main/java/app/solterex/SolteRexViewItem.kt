/*
 * Pack id, optional course id and navigation source carried by the SolteRex actions.
 */
package app.solterex

import org.quasania.presentation.analytics.NavigationSource

data class SolteRexViewItem(val packId: String, val courseId: String?, val source: NavigationSource)
