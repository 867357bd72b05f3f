/*
 * Data for one session row; its id also serves as the row's click tag.
 */
package app.caldelix

import banner.BentoMetadataState

data class Session(
    val id: String,
    val title: String,
    val progress: Float,
    val durationText: String,
    val isCurrentlyPlaying: Boolean,
    val bentoMetadataState: BentoMetadataState
)
