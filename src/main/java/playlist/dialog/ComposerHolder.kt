package playlist.dialog

import app.flow3.Command

/**
 * Commands the new-playlist dialog hands to its navigator.
 */
sealed class ComposerHolder : Command
