/*
 * Bundles a finished view item with the playback state and course it was built from.
 */
package app.quatatix

import course2.CourseModel
import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class ContentPlayback(
    val quataTixViewItem: QuataTixViewItem,
    val playbackState: TrackPlaybackState,
    val courseModel: CourseModel
)
