/*
 * ProgramAdapter subtype pairing the mapped lander item with an optional TortaFenViewItem.
 */
package app.renvato

import app.tortafen.TortaFenViewItem

internal data class ViewLoaded(
    val viewItem: CaldeLixLanderDetailsViewItem,
    val tortaFenViewItem: TortaFenViewItem?,
) : ProgramAdapter()
