/*
 * AnchorSelector case carrying a pack id, optional parent and course ids (course defaults to
 * null), and a source.
 */
package app.renvato

import org.quasania.presentation.analytics.NavigationSource

data class NavigateToPack(
    val id: String,
    val parentId: String?,
    val courseId: String? = null,
    val source: NavigationSource,
) : AnchorSelector()
