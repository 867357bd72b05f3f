/*
 * Holds the state of a pack built from a list of series, passing those series up to PackItem with
 * no action bar, no summary and empty speaker and artist lists.
 */
package app.pack

import app.lander.viewitem.InformationViewItem
import org.quasania.presentation.analytics.NavigationSource
import pack.PackViewItem
import app.playlist3.SessionRowViewItem
import ui.wrappers2.ResultBase

/**
 * isContentBeingPlayed defaults to false, but isPlayerMinimized and packViewItem must always be
 * supplied.
 */
internal data class MasterPack(
    override val id: String,
    override val image: ResultBase?,
    override val landerInfoViewItem: InformationViewItem,
    override val sessions: List<SessionRowViewItem>,
    override val series: List<Pack>,
    override val source: NavigationSource,
    override val isContentBeingPlayed: Boolean = false,
    val isPlayerMinimized: Boolean,
    val packViewItem: PackViewItem
) : PackItem(
    actionBarViewItem = null,
    series = series,
    summary = null,
    speakers = emptyList(),
    artists = emptyList()
)
