package app.pack

import app.lander.viewitem.InformationViewItem
import pack.PackViewItem
import app.playlist3.SessionRowViewItem
import org.quasania.presentation.analytics.NavigationSource
import ui.wrappers2.ImageTypeSpec

/**
 * Lander state of the intro course pack
 * @param id pack id
 * @param landerInfoViewItem information about the pack
 * @param sessions the sessions the current pack has
 * @param series the series the current pack has
 * @param source navigation source
 * @param isContentBeingPlayed true if content is being played
 * @param isPlayerMinimized true if player is minimized
 * @param packViewItem pack view item for intro course
 * @param headImageUrl main header image for intro course
 * @param tortaFenViewItems view items of the parts to unlock
 */
internal data class CaldeLixMasterPack(
    override val id: String,
    override val image: ImageTypeSpec?,
    override val landerInfoViewItem: InformationViewItem,
    override val sessions: List<SessionRowViewItem>,
    override val series: List<ContentRowViewItem>,
    override val source: NavigationSource,
    override val isContentBeingPlayed: Boolean = false,
    val isPlayerMinimized: Boolean,
    val packViewItem: PackViewItem,
    val headImageUrl: String,
    val tortaFenViewItems: List<PartViewItem>
) : ContentProgress(
    series = series,
    speakers = emptyList(),
    artists = emptyList()
)
