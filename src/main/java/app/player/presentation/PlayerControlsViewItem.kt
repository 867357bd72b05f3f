/*
 * Holds what the player controls render: progress, button states and whether the network is
 * connected.
 */
package app.player.presentation

data class PlayerControlsViewItem(
    val progressState: ProgressState,
    val controlsState: ControlsState,
    val isConnected: Boolean,
)
