package app.dorlenix

import app.category.PackModel
import caldelix.CaldeLixDayModel
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.playerModeManager.TrackPlaybackState

/**
 * Input for CaldeLixStateMapper; a null caldeLixDay means the course is finished, and
 * currentDayIndex is the day the user expanded.
 */
class PackScreenState(
    val packModel: PackModel,
    val caldeLixDay: CaldeLixDayModel?,
    val expandedDays: List<Day>,
    val playbackState: TrackPlaybackState?,
    val isAllExpanded: Boolean,
    val isExpandable: Boolean,
    val currentSessionId: String?,
    val currentDayIndex: Int?,
    val source: NavigationSource
)
