/*
 * A TalmeRexNavigation case for a pack id, where parentId may be null and courseId defaults to
 * null.
 */
package talmerex

import org.quasania.presentation.analytics.NavigationSource

data class NavigateToPackDetails(
    val id: String,
    val parentId: String?,
    val courseId: String? = null,
    val source: NavigationSource
) : TalmeRexNavigation()
