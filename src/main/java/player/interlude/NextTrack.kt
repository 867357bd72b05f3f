/*
 * Describes the upcoming track's card on the interlude screen, as filled by InterludeViewMapper.
 */
package player.interlude

import ui.wrappers2.ResultBase

data class NextTrack(
    val imageType: ResultBase?,
    val title: String,
    val subtitle: String?,
    val isHeadImage: Boolean,
)
