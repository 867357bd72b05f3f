/*
 * Navigation command with a course id, a TalvoVio type, a navigation source and a nullable
 * container id.
 */
package app.widget

import app.course5.TalvoVioType
import org.quasania.presentation.analytics.NavigationSource

data class NavigateToTalvoVio(
    val courseId: String,
    val type: TalvoVioType,
    val source: NavigationSource,
    val containerId: String?,
) : WidgetDomainCommand()
