/*
 * Turns a track's playback state and its optional bookmark metadata into the player header view
 * item. It picks the title, decides whether the speaker and bookmark show, and splits the speaker
 * text into names. Only the forward mapping works, and reverse always throws.
 */
package player

import app.mapper.Mapper

class EmptyStateModel : Mapper<PlayerMetadataParams, PlayerMetadataViewItem>() {
    override fun map(model: PlayerMetadataParams): PlayerMetadataViewItem {
        val playbackState = model.playbackState

        val textDetails = playbackState.partialCourseDetail
        val trackSpeaker = playbackState.trackSubtitle
        val courseDetails = playbackState.courseDetails

        // The title falls back to the track name when partialCourseDetail is null.
        val title = textDetails?.title ?: playbackState.trackName
        // The speaker shows only when the subtitle has text and none of the isCaldeLix, moment or
        // daily flags is on.
        val showSpeaker = trackSpeaker.isNotBlank() && !courseDetails.isCaldeLix && !playbackState.momentDetails.isEnabled && !playbackState.dailyDetails.isEnabled

        val speaker = if (showSpeaker) trackSpeaker else ""
        val speakersSeparated = if (showSpeaker) {
            // Example: "A, B & A" splits into "A", " B ", " A", then trims and removes duplicates
            // to give [A, B].
            trackSpeaker.split(",", "&").map { it.trim() }.distinct()
        } else {
            emptyList()
        }

        // A null quataTixViewItem throws NullPointerException here.
        val trackMetadata = model.quataTixViewItem!!
        val isBookmarked = trackMetadata.isBookmarked
        // The bookmark shows only when the speaker details are not hidden and the metadata reports
        // a bookmark as available.
        val showBookmark = !playbackState.speakerDetails.isHidden && trackMetadata.isBookmarkAvailable

        return PlayerMetadataViewItem(
            courseId = courseDetails.courseId,
            title = title,
            speaker = speaker,
            speakers = speakersSeparated,
            isSpeakerVisible = showSpeaker,
            isBookmarked = isBookmarked,
            isBookmarkVisible = showBookmark,
        )
    }

    override fun reverse(viewModel: PlayerMetadataViewItem): PlayerMetadataParams {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
