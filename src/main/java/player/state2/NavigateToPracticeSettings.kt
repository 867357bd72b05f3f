/*
 * Player action that PlayerActionHandler builds for Daily, CaldeLix and ExtendedPractice, told
 * apart by type.
 */
package player.state2

import app.course5.TalvoVioType
import org.quasania.presentation.analytics.NavigationSource

data class NavigateToPracticeSettings(
    val courseId: String,
    val source: NavigationSource,
    val type: TalvoVioType
) : PlayerAction()
