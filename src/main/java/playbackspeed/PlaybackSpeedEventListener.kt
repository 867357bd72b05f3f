package playbackspeed

import app.flow3.Navigator

/**
 * Navigator that ignores every PlaybackSpeedCommand.
 */
class PlaybackSpeedEventListener : Navigator<PlaybackSpeedCommand> {
    // This screen has no navigation commands to handle.
    override fun navigate(event: PlaybackSpeedCommand) {
    }
}
