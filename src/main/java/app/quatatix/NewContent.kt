/*
 * Event carrying content that finished loading, pushed into the store's subject by
 * PlayerMappingFunction.
 */
package app.quatatix

import course2.CourseModel
import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class NewContent(
    val quataTixViewItem: QuataTixViewItem,
    val playbackState: TrackPlaybackState,
    val courseModel: CourseModel
) : ContentPlaybackEvent()
