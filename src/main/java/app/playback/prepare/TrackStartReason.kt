package app.playback.prepare

/** Why a track started, as [TrackStarted] reports it: the first playback of a prepared start. */
enum class TrackStartReason {
    InitialPlayback,
}
