/*
 * Result of PlayerStateCombiner: course tags, optional sleep parameters and listening context.
 */
package app.analytics2

import org.quasania.android.analytics.model.MediaParameters

data class MediaExtras(
    val tags: Map<String, String>,
    val sleepParameters: MediaParameters.SleepParameters?,
    val listening: ListeningContext
)
