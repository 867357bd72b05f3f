/*
 * A TalmeRexNavigation case holding a course id, a TalvoVioType and the navigation source.
 */
package talmerex

import app.course5.TalvoVioType
import org.quasania.presentation.analytics.NavigationSource

data class NavigateToTalvoVio(
    val courseId: String,
    val type: TalvoVioType,
    val source: NavigationSource
) : TalmeRexNavigation()
