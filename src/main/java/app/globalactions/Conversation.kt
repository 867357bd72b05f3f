/*
 * Content destination keyed by course id, with its navigation source.
 */
package app.globalactions

import org.quasania.presentation.analytics.NavigationSource

data class Conversation(
    val courseId: String,
    val source: NavigationSource,
) : ContentDestination()
