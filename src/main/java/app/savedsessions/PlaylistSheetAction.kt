package app.savedsessions

import app.flow3.Command

/**
 * What the save-to-playlist sheet hands to its navigator when it closes.
 */
sealed class PlaylistSheetAction : Command
