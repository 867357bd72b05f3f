/*
 * Content destination by pack id; master pack, course and source may be null.
 */
package app.globalactions

import org.quasania.presentation.analytics.NavigationSource

data class Pack(
    val packId: String,
    val masterPackId: String?,
    val courseId: String?,
    val source: NavigationSource?,
) : ContentDestination()
