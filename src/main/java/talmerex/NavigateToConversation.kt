/*
 * A TalmeRexNavigation case that pairs a course id with its navigation source.
 */
package talmerex

import org.quasania.presentation.analytics.NavigationSource

data class NavigateToConversation(
    val courseId: String,
    val source: NavigationSource
) : TalmeRexNavigation()
