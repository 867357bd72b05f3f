package app.playback5

/**
 * Holds the timeline used to resolve reload seek anchors.
 */
class ReloadAnchorHolder(val reloadAnchorResolver: PlaybackTimeline)
