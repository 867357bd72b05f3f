/*
 * Holds the flags, texts and progress value that drive one session row's status display, along
 * with its track and bento metadata states. A secondary constructor lets callers leave out the
 * duration flag and the position text, and fills both with fixed defaults.
 */
package app.playlist3

import app.course4.PlayStatus
import app.course4.ProgressLabel

/**
 * progressBarPercent is stored as given, with no range check. The content description is the only
 * field with a default, which is null.
 */
data class SessionDetailsStatusViewItem(
    val isFinishedVisible: Boolean,
    val isHighlighted: Boolean,
    val isCurrentlyPlaying: Boolean,
    val isTrackPlaying: Boolean,
    val isAvailable: Boolean,
    val isPlayIconVisible: Boolean,
    val isDaily: Boolean,
    val isDownloadIconVisible: Boolean,
    val isProgressBarVisible: Boolean,
    val isDurationVisible: Boolean,
    val progressBarText: String,
    val positionFormattedText: String,
    val progressBarTextContentDescription: String? = null,
    val progressBarPercent: Float,
    val isDotIconVisible: Boolean,
    val isBookmarked: Boolean,
    val trackMetadataState: ProgressLabel,
    val bentoMetadataState: PlayStatus
) {
    /**
     * Takes every primary field except isDurationVisible and positionFormattedText, and passes
     * true and an empty string for those two in primary order. A call that supplies both of those
     * arguments goes to the primary constructor instead.
     */
    constructor(
        isFinishedVisible: Boolean,
        isHighlighted: Boolean,
        isCurrentlyPlaying: Boolean,
        isTrackPlaying: Boolean,
        isAvailable: Boolean,
        isPlayIconVisible: Boolean,
        isDaily: Boolean,
        isDownloadIconVisible: Boolean,
        isProgressBarVisible: Boolean,
        progressBarText: String,
        progressBarTextContentDescription: String? = null,
        progressBarPercent: Float,
        isDotIconVisible: Boolean,
        isBookmarked: Boolean,
        trackMetadataState: ProgressLabel,
        bentoMetadataState: PlayStatus
    ) : this(
        isFinishedVisible,
        isHighlighted,
        isCurrentlyPlaying,
        isTrackPlaying,
        isAvailable,
        isPlayIconVisible,
        isDaily,
        isDownloadIconVisible,
        isProgressBarVisible,
        true, // isDurationVisible
        progressBarText,
        "", // positionFormattedText
        progressBarTextContentDescription,
        progressBarPercent,
        isDotIconVisible,
        isBookmarked,
        trackMetadataState,
        bentoMetadataState
    )

}
