package playback

/** The state of the track the player service holds (no member of it is read there yet). */
interface TrackState
