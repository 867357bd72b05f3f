package app.audio

import app.backgroundaudio3.AudioType

/**
 * Audio that is not content of its own (countdowns, interludes, room tone, timers): it is left out
 * of the read (completed or closed) analytics of tracks.
 */
fun AudioType.isExcluded(): Boolean = this != AudioType.Track

fun isExcludedFromReadTracking(type: AudioType): Boolean = type.isExcluded()

/** An interlude between the tracks of a playlist (the minimized player names it instead of a title). */
val AudioType.isInterlude: Boolean
    get() = this == AudioType.Interlude
